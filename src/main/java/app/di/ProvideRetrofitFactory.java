/*
 * Dagger provider for Retrofit. On every call get() resolves its three inputs from their
 * providers: the converter factory, the OkHttp builder and the base URL. It then passes them to
 * NetworkModule.provideRetrofit.
 */
package app.di;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
    public final NetworkModule module;
    public final Provider<GsonConverterFactory> converterFactoryProvider;
    public final Provider<OkHttpClient.Builder> httpClientProvider;
    public final Provider<String> baseUrlProvider;

    public ProvideRetrofitFactory(NetworkModule module, Provider<GsonConverterFactory> converterFactoryProvider,
            Provider<OkHttpClient.Builder> httpClientProvider, Provider<String> baseUrlProvider) {
        this.module = module;
        this.converterFactoryProvider = converterFactoryProvider;
        this.httpClientProvider = httpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // Inputs are pulled fresh on each get(), so a changed music.api.url property takes effect
        // for the next Retrofit built.
        return module.provideRetrofit(converterFactoryProvider.get(), httpClientProvider.get(), baseUrlProvider.get());
    }
}
