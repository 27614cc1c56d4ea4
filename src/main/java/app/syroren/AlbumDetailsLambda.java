/*
 * Adapts SyroRenFragment.openAlbumDetails to the two-string Kotlin function type that the saved
 * albums adapter uses for clicks. A null artist name or album name is rejected with Kotlin's
 * parameter check; otherwise the fragment opens that album's details and Unit is returned.
 */
package app.syroren;

import ir.milanor.musicmanager.features.syroren.SyroRenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumDetailsLambda extends Lambda implements Function2 {
    public final SyroRenFragment fragment;

    public AlbumDetailsLambda(SyroRenFragment syroRenFragment) {
        // Arity 2 tells the Kotlin runtime that this lambda takes two arguments.
        super(2);
        this.fragment = syroRenFragment;
    }

    @Override
    public Object invoke(Object artistName, Object albumName) {
        if (artistName == null) {
            Intrinsics.checkParameterIsNotNull(artistName, "artistName");
            throw null;
        } else if (albumName == null) {
            Intrinsics.checkParameterIsNotNull(albumName, "albumName");
            throw null;
        } else {
            // The raw Function2 interface passes both arguments as Object, so they are cast to
            // String here.
            SyroRenFragment.openAlbumDetails(this.fragment, (String) artistName, (String) albumName);
            return Unit.INSTANCE;
        }
    }
}
