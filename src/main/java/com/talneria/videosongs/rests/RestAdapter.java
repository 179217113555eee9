/*
 * Builds the Retrofit API, reading baseUrl anew on each call.
 */
package com.talneria.videosongs.rests;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    /**
     * Public and mutable so AppHost can repoint it; Retrofit requires the trailing slash.
     */
    public static String baseUrl = "http://localhost:8089/";

    public static ApiInterface createAPI() {
        // Every callback is posted to this main-looper handler, so onResponse and onFailure may
        // touch views.
        Handler handler = new Handler(Looper.getMainLooper());
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .callbackExecutor(command -> handler.post(command))
                .build();
        return retrofit.create(ApiInterface.class);
    }

}
