/*
 * Builds two parallel network stacks: logging interceptor, then OkHttp client, then Retrofit, then
 * ApiInterface. The stacks differ only in the auth header step and share one lenient Gson
 * converter. Only Gson, the converter and the two ApiInterface services are scoped. Since each
 * stack is reached through its singleton service, each is assembled once per component, on first
 * use.
 */
package com.quarora.injection.module;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.quarora.api.ApiInterface;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Two network chains on Global.BASE_URL: "auth" sends the saved auth_id and auth_token headers on
 * every call, "non-auth" sends none.
 */
@Module
public class ApiModule {

    @Provides
    @Named("auth")
    LoggingInterceptor providesAuthLoggingInterceptor() {
        return newLoggingInterceptor();
    }

    @Provides
    @Named("auth")
    OkHttpClient providesAuthOkHttpClient(@Named("auth") LoggingInterceptor loggingInterceptor) {
        // The headers are read from preferences on every call, not when the client is built, so
        // tokens saved after login apply to the next request. When none are saved, both headers go
        // out as empty strings. This interceptor is added before the logger, so the logger sees
        // the request with the headers already set.
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("auth_id", PrefConnect.readString(App.getInstance(), "auth_id", ""))
                        .header("auth_token", PrefConnect.readString(App.getInstance(), "auth_token", ""))
                        .build()))
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Lenient parsing lets replies with small JSON syntax slips, such as unquoted names, parse
        // instead of throwing.
        return new GsonBuilder().setLenient().create();
    }

    @Provides
    @Singleton
    Converter.Factory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @Named("auth")
    Retrofit provideAuthRetrofit(@Named("auth") OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        return newRetrofit(okHttpClient, converterFactory);
    }

    @Provides
    @Singleton
    @Named("auth")
    ApiInterface providesAuthApiService(@Named("auth") Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }

    @Provides
    @Named("non-auth")
    LoggingInterceptor providesLoggingInterceptor() {
        return newLoggingInterceptor();
    }

    @Provides
    @Named("non-auth")
    OkHttpClient providesOkHttpClient(@Named("non-auth") LoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    @Named("non-auth")
    Retrofit provideRetrofit(@Named("non-auth") OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        return newRetrofit(okHttpClient, converterFactory);
    }

    @Provides
    @Singleton
    @Named("non-auth")
    ApiInterface providesApiService(@Named("non-auth") Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }

    private static LoggingInterceptor newLoggingInterceptor() {
        // Both stacks share these logging settings: Log.INFO priority, with Request and Response
        // as the tags.
        return new LoggingInterceptor.Builder()
                .loggable(true)
                .setLevel(Level.BASIC)
                .log(Log.INFO)
                .request("Request")
                .response("Response")
                .build();
    }

    private static Retrofit newRetrofit(OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        // Retrofit rejects a base URL whose path does not end in a slash, so Global.BASE_URL must
        // end with one.
        return new Retrofit.Builder()
                .baseUrl(Global.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .build();
    }
}
