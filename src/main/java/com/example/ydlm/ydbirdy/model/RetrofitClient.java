package com.example.ydlm.ydbirdy.model;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the one IHttpInterface. The base URL is the system property "ydbirdy.server" (for example
 * http://127.0.0.1:8080), read when the instance is first built, and Api.URL_BASE without it.
 * Scalars come before Gson so that String and int parts go unquoted as text/plain; replies are
 * parsed by Gson. Callbacks run on the main thread, as Retrofit does on Android.
 */
public class RetrofitClient {

    private static IHttpInterface retrofit;

    public static synchronized IHttpInterface getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("ydbirdy.server", Api.URL_BASE) + "/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(IHttpInterface.class);
        }
        return retrofit;
    }
}
