/*
 * Holds the remote album API and the local album store together; the constructor throws through
 * Kotlin's parameter check if either is null, before any field is set.
 */
package app.album.data.mapper;

import app.album.data.local.AlbumDao;
import app.album.data.remote.AlbumApi;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumRepository {

    public final AlbumApi network;
    public final AlbumDao database;

    public AlbumRepository(AlbumApi network, AlbumDao database) {
        if (network == null) {
            Intrinsics.checkParameterIsNotNull(network, "network");
            throw null;
        }
        if (database == null) {
            Intrinsics.checkParameterIsNotNull(database, "database");
            throw null;
        }

        this.network = network;
        this.database = database;
    }

}
