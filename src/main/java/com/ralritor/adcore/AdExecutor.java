/*
 * Routes work either to the Android main thread, through one Handler on the main Looper, or to a
 * cached thread pool that is created on first use. runInBackground creates the pool through init
 * before handing work to it. runDelayed chains the two: it waits on the main thread, then passes
 * the task to the pool.
 */
package com.ralritor.adcore;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads of the ad SDK: the main thread (views, ad callbacks, timers) and one background pool
 * (network calls).
 */
public final class AdExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ExecutorService background;

    private AdExecutor() {
    }

    /**
     * Synchronized so that two first callers cannot both create a pool; once the pool exists,
     * later calls do nothing.
     */
    public static synchronized void init() {
        if (background == null) {
            background = Executors.newCachedThreadPool();
        }
    }

    /** Runs on the main thread: at once when already there, else posted. */
    public static void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void runInBackground(Runnable r) {
        init();
        background.execute(r);
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    /** Runs r in the background after delayMillis. */
    public static void runDelayed(final Runnable r, long delayMillis) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                runInBackground(r);
            }
        }, delayMillis);
    }

    /**
     * Only cancels tasks given to post or postDelayed that have not run yet. runDelayed posts a
     * wrapper, so passing its original Runnable here finds nothing.
     */
    public static void removeCallbacks(Runnable r) {
        MAIN.removeCallbacks(r);
    }
}
