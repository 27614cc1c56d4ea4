package app.album.data.mapper;

import app.album.data.local.AlbumDao;
import app.album.data.remote.AlbumApi;

import g.c.b;
import k.a.a;

public final class AlbumRepositoryFactory implements b {

    public final a<AlbumApi> networkProvider;
    public final a<AlbumDao> databaseProvider;

    /**
     * Each call asks both providers again and builds a new repository; nothing is cached here.
     */
    @Override
    public Object get() {
        AlbumApi network = (AlbumApi) networkProvider.get();
        AlbumDao database = (AlbumDao) databaseProvider.get();

        return (Object) new AlbumRepository(network, database);
    }

    public AlbumRepositoryFactory(a<AlbumApi> networkProvider, a<AlbumDao> databaseProvider) {
        this.networkProvider = networkProvider;
        this.databaseProvider = databaseProvider;
    }
}
