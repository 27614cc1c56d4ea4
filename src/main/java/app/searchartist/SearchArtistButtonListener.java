/*
 * Click listener that starts an artist search through the fragment's performSearch. It ignores
 * which view was clicked and holds only the fragment.
 */
package app.searchartist;

import android.view.View;

import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;

public final class SearchArtistButtonListener implements View.OnClickListener {
    public final SearchArtistFragment fragment;

    public SearchArtistButtonListener(SearchArtistFragment searchArtistFragment) {
        this.fragment = searchArtistFragment;
    }

    @Override
    public final void onClick(View view) {
        SearchArtistFragment.performSearch(this.fragment);
    }
}
