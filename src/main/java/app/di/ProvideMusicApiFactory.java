/*
 * Dagger provider for MusicApi: get() obtains a Retrofit from retrofitProvider and lets
 * NetworkModule create the interface from it. The base URL and client therefore come from that
 * Retrofit.
 */
package app.di;

import app.music.core.api.MusicApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideMusicApiFactory implements Factory<MusicApi> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ProvideMusicApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MusicApi get() {
        return module.provideMusicApi(retrofitProvider.get());
    }
}
