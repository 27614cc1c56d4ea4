/*
 * Dagger provider that builds a new RemoteDataSource on every get(), wrapping whatever MusicApi
 * apiProvider returns at that moment.
 */
package app.music.core.data.remote;

import app.music.core.api.MusicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Factory<RemoteDataSource> {
    public final Provider<MusicApi> apiProvider;

    public RemoteDataSourceFactory(Provider<MusicApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public RemoteDataSource get() {
        return new RemoteDataSource(apiProvider.get());
    }
}
