/*
 * Assembles the web client in steps. A Gson converter, a logging interceptor at BASIC level, an
 * OkHttp builder carrying that interceptor and a base URL all feed provideRetrofit, and the
 * resulting Retrofit creates the MusicApi implementation. The methods keep no state and return a
 * new object on each call, so sharing instances is left to the caller.
 */
package app.di;

import app.music.core.api.MusicApi;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The web API client. The base URL is the real service unless the system property
 * music.api.url names another, as runs and tests here do for the stand-in in stubs/.
 */
public class NetworkModule {

    public static final String BASE_URL_PROPERTY = "music.api.url";
    public static final String DEFAULT_BASE_URL = "https://ws.audioscrobbler.com/2.0/";

    public GsonConverterFactory provideConverterFactory() {
        return GsonConverterFactory.create();
    }

    public HttpLoggingInterceptor provideLoggingInterceptor() {
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    public OkHttpClient.Builder provideHttpClientBuilder(HttpLoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder().addInterceptor(loggingInterceptor);
    }

    public String provideBaseUrl() {
        // Read at call time, so the property must be set before the Retrofit is built. Retrofit
        // requires the base URL to end in a slash for the relative @GET paths to resolve under it.
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public Retrofit provideRetrofit(GsonConverterFactory converterFactory, OkHttpClient.Builder httpClient, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public MusicApi provideMusicApi(Retrofit retrofit) {
        return retrofit.create(MusicApi.class);
    }
}
