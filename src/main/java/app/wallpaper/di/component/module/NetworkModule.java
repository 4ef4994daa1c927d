package app.wallpaper.di.component.module;

import app.network.endpoint.ApiEndpoints;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Network bindings of AppComponent. Every ApiService method takes its full url, so the base url
 * only has to be a valid one: the content server's api root.
 */
public final class NetworkModule {

    public static Retrofit provideRetrofit(OkHttpClient client) {
        // Retrofit tries converters in order. Scalars comes first so String bodies stay raw text,
        // because Gson would accept every type.
        return new Retrofit.Builder()
                .baseUrl(ApiEndpoints.INSTANCE.getApiBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
