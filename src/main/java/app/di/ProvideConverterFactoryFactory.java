/*
 * Dagger provider that delegates to NetworkModule.provideConverterFactory. Nothing is cached, so
 * each get() yields a new GsonConverterFactory.
 */
package app.di;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

public final class ProvideConverterFactoryFactory implements Factory<GsonConverterFactory> {
    public final NetworkModule module;

    public ProvideConverterFactoryFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public GsonConverterFactory get() {
        return module.provideConverterFactory();
    }
}
