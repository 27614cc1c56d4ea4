/*
 * Dagger provider that calls NetworkModule.provideLoggingInterceptor on every get(), producing a
 * new interceptor set to BASIC level each time.
 */
package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;

public final class ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    public final NetworkModule module;

    public ProvideLoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return module.provideLoggingInterceptor();
    }
}
