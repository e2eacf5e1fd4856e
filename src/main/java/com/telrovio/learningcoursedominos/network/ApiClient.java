package com.telrovio.learningcoursedominos.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its callbacks are posted to the main looper, as on a device.
 * The base URL is a setting: the system property "api.base.url", else a server on this machine.
 */
public class ApiClient {
    public static String baseUrl = System.getProperty("api.base.url", "http://localhost:8000/");
    private static ApiService service;
    private static String serviceUrl;

    public static synchronized ApiService getApiService() {
        if (service == null || !baseUrl.equals(serviceUrl)) {
            Handler main = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
            serviceUrl = baseUrl;
        }
        return service;
    }

    public static ApiService getService() { return getApiService(); }

    public static ApiService getApi() { return getApiService(); }

    public static ApiService getInstance() { return getApiService(); }

    public static ApiService instance() { return getApiService(); }
}
