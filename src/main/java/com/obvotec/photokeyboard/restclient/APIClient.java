package com.obvotec.photokeyboard.restclient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    public static final String BASE_URL = "http://203.0.113.10/photo_keyboard_api/api/";

    /**
     * The server address of every call: BASE_URL unless the system property
     * "photokeyboard.server" names another (the stand-in server in runs and tests).
     */
    public static String getBaseUrl() {
        return System.getProperty("photokeyboard.server", BASE_URL);
    }

    /**
     * Builds a new Retrofit on each call, so a change to the property takes effect on the next
     * call. Retrofit needs the base URL to end in "/".
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
