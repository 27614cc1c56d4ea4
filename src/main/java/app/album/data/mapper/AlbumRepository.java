package app.album.data.mapper;

import app.album.data.local.AlbumDao;
import app.album.data.remote.AlbumApi;

import l.q.c.h_2;

/**
 * Both sources are required. A null one ends construction with an exception.
 */
public final class AlbumRepository {

    public final AlbumApi network;
    public final AlbumDao database;

    public AlbumRepository(AlbumApi network, AlbumDao database) {
        if (network == null) {
            h_2.a("network");
            throw null;
        }
        if (database == null) {
            h_2.a("database");
            throw null;
        }

        this.network = network;
        this.database = database;
    }

}
