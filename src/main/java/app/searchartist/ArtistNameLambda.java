/*
 * Adapts the search fragment's onArtistImage handler to a one-argument Kotlin function. Each call
 * casts its argument to an artist name, rejects null with Kotlin's parameter check, passes the
 * name to the fragment, and returns Unit.
 */
package app.searchartist;

import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArtistNameLambda extends Lambda implements Function1 {
    public final SearchArtistFragment fragment;

    public ArtistNameLambda(SearchArtistFragment searchArtistFragment) {
        // Arity 1 tells the Kotlin runtime that this lambda takes exactly one argument.
        super(1);
        this.fragment = searchArtistFragment;
    }

    @Override
    public final Object invoke(Object o) {
        String artistName = (String) o;
        if (artistName == null) {
            Intrinsics.checkParameterIsNotNull(artistName, "artistName");
            throw null;
        } else {
            SearchArtistFragment.onArtistImage(this.fragment, artistName);
            return Unit.INSTANCE;
        }
    }
}
