/*
 * Stores the application for later lookup and posts the ready callback to the main looper, so
 * onReady runs on the main thread after init has returned, never inside it; getApplication returns
 * null before init.
 */
package com.ralritor.baselib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * The base library the SDK starts first. It keeps the application and reports ready on the main
 * thread; it has no server of its own here, so the host it reports is null.
 */
public final class BaseLib {
    private static Application application;

    private BaseLib() {
    }

    public interface InitCallback {
        void onReady(String host);
    }

    public static void init(Application app, final InitCallback callback) {
        application = app;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onReady(null);
            }
        });
    }

    public static Application getApplication() {
        return application;
    }
}
