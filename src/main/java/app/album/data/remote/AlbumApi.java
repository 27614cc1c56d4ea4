/*
 * Wraps the MusicApi client, which view models reach directly through the public api field, as
 * this class adds no methods of its own.
 */
package app.album.data.remote;

import app.music.core.api.MusicApi;

/**
 * The web side of AlbumRepository: the view models call the web API through api.
 */
public class AlbumApi {

    public final MusicApi api;

    public AlbumApi(MusicApi api) {
        this.api = api;
    }
}
