package com.quarora.ui;

import com.quarora.data.Global;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the Google Maps web APIs (place autocomplete, directions). The server setting in
 * Global points it at that server instead.
 */
public class BaseRetrofit {

    public static String IMG_BASEURL = Global.IMG_URL;

    private static final String GOOGLE_API_URL = Global.SERVER == null
            ? "https://maps.googleapis.com/maps/api/" : "http://" + Global.SERVER + "/maps/api/";

    private static Retrofit googleRetrofit;

    public static synchronized Retrofit getGoogleApi() {
        if (googleRetrofit == null) {
            googleRetrofit = new Retrofit.Builder()
                    .baseUrl(GOOGLE_API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return googleRetrofit;
    }
}
