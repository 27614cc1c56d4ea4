/*
 * Dagger provider for the OkHttp builder: get() first pulls an interceptor from
 * loggingInterceptorProvider, then has NetworkModule wrap it in a new builder. Each call therefore
 * returns a separate mutable builder.
 */
package app.di;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    public final NetworkModule module;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public ProvideHttpClientBuilderFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        return module.provideHttpClientBuilder(loggingInterceptorProvider.get());
    }
}
