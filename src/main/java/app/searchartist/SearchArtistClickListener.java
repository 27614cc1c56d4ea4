/*
 * Click listener that runs the fragment's performSearch on every click. Apart from its name it
 * matches SearchArtistButtonListener, and the clicked view is ignored.
 */
package app.searchartist;

import android.view.View;

import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;

public final class SearchArtistClickListener implements View.OnClickListener {
    public final SearchArtistFragment fragment;

    public SearchArtistClickListener(SearchArtistFragment searchArtistFragment) {
        this.fragment = searchArtistFragment;
    }

    @Override
    public final void onClick(View view) {
        SearchArtistFragment.performSearch(this.fragment);
    }
}
