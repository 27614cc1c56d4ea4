/*
 * Observes the view model's artist list and hands each emitted list to the fragment's showResults
 * as a new mutable list.
 */
package app.searchartist;

import androidx.lifecycle.Observer;

import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistsObserver<T> implements Observer {
    public final SearchArtistFragment fragment;

    public ArtistsObserver(SearchArtistFragment searchArtistFragment) {
        this.fragment = searchArtistFragment;
    }

    @Override
    public void onChanged(Object o) {
        List artists = (List) o;
        // A null emission fails this check and throws before the fragment is called.
        Intrinsics.checkExpressionValueIsNotNull(artists, "it");
        // toMutableList builds a new list, so the fragment holds a list separate from the view
        // model's artistList, which later pages keep appending to.
        SearchArtistFragment.showResults(this.fragment, CollectionsKt.toMutableList(artists));
    }
}
