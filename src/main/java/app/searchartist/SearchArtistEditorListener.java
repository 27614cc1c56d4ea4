/*
 * Lets the keyboard's search action start an artist search through the fragment's performSearch,
 * while every other editor action is left alone.
 */
package app.searchartist;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;

public final class SearchArtistEditorListener implements TextView.OnEditorActionListener {
    public final SearchArtistFragment fragment;

    public SearchArtistEditorListener(SearchArtistFragment searchArtistFragment) {
        this.fragment = searchArtistFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Any action other than IME_ACTION_SEARCH, such as done or next, is reported as not
            // handled and triggers no search.
            return false;
        }
        SearchArtistFragment.performSearch(this.fragment);
        // The method returns false even after a search, which reports the action as not consumed.
        return false;
    }
}
