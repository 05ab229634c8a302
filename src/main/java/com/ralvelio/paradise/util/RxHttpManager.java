/*
 * init builds the shared client with 15-second connect and read timeouts. It adds a 10 MB (10 ×
 * 1024 × 1024 bytes) response cache in an http folder under the app cache directory. Calling init
 * again replaces the client.
 */
package com.ralvelio.paradise.util;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Holds the app's shared OkHttp client.
 */
public class RxHttpManager {
    private static OkHttpClient client;

    public static void init(Context context) {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .cache(new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024))
                .build();
    }
}
