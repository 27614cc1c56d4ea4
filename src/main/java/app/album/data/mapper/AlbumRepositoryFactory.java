/*
 * Dagger factory that builds a new AlbumRepository on every get call, pulling the API and store
 * from their providers each time, so the providers decide whether those instances are shared.
 */
package app.album.data.mapper;

import app.album.data.local.AlbumDao;
import app.album.data.remote.AlbumApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlbumRepositoryFactory implements Factory {

    public final Provider<? extends AlbumApi> networkProvider;
    public final Provider<AlbumDao> databaseProvider;

    @Override
    public Object get() {
        return new AlbumRepository(networkProvider.get(), databaseProvider.get());
    }

    public AlbumRepositoryFactory(Provider<? extends AlbumApi> networkProvider, Provider<AlbumDao> databaseProvider) {
        this.networkProvider = networkProvider;
        this.databaseProvider = databaseProvider;
    }
}
