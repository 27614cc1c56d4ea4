/*
 * Converts an album details response into an AlbumDatabaseEntity ready for insertion, as an RxJava
 * Function that can be used in a map step. It keeps only the track names, in response order. It
 * takes the last image's text as the image URL and falls back to an empty string when there is no
 * image or its text is null; the id is left null.
 */
package app.album.data.mapper;

import io.reactivex.functions.Function;

import ir.milanor.musicmanager.pojos.AlbumDatabaseEntity;
import ir.milanor.musicmanager.pojos.AlbumDetailsResponseModel;
import ir.milanor.musicmanager.pojos.Image;
import ir.milanor.musicmanager.pojos.Track;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumDetailsMapper<T, R> implements Function<T, R> {

    public static final AlbumDetailsMapper instance = new AlbumDetailsMapper();

    @Override
    public final Object apply(Object input) {
        AlbumDetailsResponseModel it = (AlbumDetailsResponseModel) input;
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }
        List trackList = new ArrayList();
        Iterator iterator = it.getAlbum().getTracks().getTrack().iterator();
        while (iterator.hasNext()) {
            trackList.add(((Track) iterator.next()).getName());
        }

        String imgUrl = "";
        // lastOrNull returns null for an empty image list, which leaves the empty-string URL in
        // place.
        Image lastImage = CollectionsKt.lastOrNull(it.getAlbum().getImage());

        if (lastImage != null && lastImage.getText() != null) {
            imgUrl = lastImage.getText();
        }

        return new AlbumDatabaseEntity(null, it.getAlbum().getName(), it.getAlbum().getArtist(), imgUrl, trackList);
    }
}
