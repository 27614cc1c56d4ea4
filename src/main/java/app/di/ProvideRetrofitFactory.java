package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;

public final class ProvideRetrofitFactory implements Factory<HttpLoggingInterceptor> {
    public final NetworkModule module;

    public ProvideRetrofitFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return module.provideLoggingInterceptor();
    }
}
