/*
 * Adds nothing to AlbumApi; it only passes the MusicApi client up to the parent constructor.
 */
package app.music.core.data.remote;

import app.album.data.remote.AlbumApi;
import app.music.core.api.MusicApi;

/**
 * The name the fragment subcomponents give the web side of AlbumRepository.
 */
public final class RemoteDataSource extends AlbumApi {

    public RemoteDataSource(MusicApi api) {
        super(api);
    }
}
