/*
 * Reads an access token from the app's assets off the main thread and hands it to a TokenCallback
 * on the main thread. The first call sets up BlendRuntime: it sizes the pool from the processor
 * count, starts a HandlerThread and keeps a main-looper Handler. The pool itself is built lazily
 * under the holder's lock and then reused. The worker opens appflow-app-token.json, joins its
 * lines and parses them as JSON. It then posts the "access_token" value back through the main
 * Handler.
 */
package com.ralritor.async;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import keepalive.KeepAliveException;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenFetcher {
    public static void fetchTokenAsync(final Context context, @NonNull final TokenCallback tokenCallback) {
        Runnable task = () -> readTokenFromAssets(context, tokenCallback);
        // Setup runs once per process; later calls go straight to the pool.
        if (!BlendRuntime.initialized) {
            int coreCount = CoreConfig.cachedCoreCount;
            if (coreCount == -1) {
                coreCount = Runtime.getRuntime().availableProcessors();
                CoreConfig.cachedCoreCount = coreCount;
            }
            // poolSize is processors minus one, clamped to 1..6: 8 cores give 6, 4 give 3, and 1
            // core gives 0, raised to 1.
            if ((BlendRuntime.poolSize = coreCount - 1) < 1) {
                BlendRuntime.poolSize = 1;
            }
            if (BlendRuntime.poolSize > 6) {
                BlendRuntime.poolSize = 6;
            }
            BlendRuntime.poolHolder = new BlendRuntime.DefaultPoolHolder();
            (BlendRuntime.asyncThread = new HandlerThread("blend-single-async-thread")).start();
            new Handler(BlendRuntime.asyncThread.getLooper());
            BlendRuntime.mainHandler = new Handler(Looper.getMainLooper());
            BlendRuntime.initialized = true;
        }
        BlendRuntime.DefaultPoolHolder poolHolder = BlendRuntime.poolHolder;
        // Double-checked creation under poolHolder.lock, so concurrent first calls build only one
        // pool.
        if (poolHolder.threadPool == null) {
            synchronized (poolHolder.lock) {
                if (poolHolder.threadPool == null) {
                    poolHolder.threadPool = poolHolder.createPool();
                }
            }
        }
        BlendThreadPool pool = poolHolder.threadPool;
        if (task != null) {
            pool.executor.execute(task);
        }
    }

    public static void readTokenFromAssets(final Context context, final TokenCallback tokenCallback) {
        InputStream inputStream;
        // Every failure below throws KeepAliveException on the pool thread, not to the caller of
        // fetchTokenAsync, and the callback is then never called.
        try {
            inputStream = context.getAssets().open("appflow-app-token.json");
        } catch (IOException e) {
            e.printStackTrace();
            throw new KeepAliveException("appflow-app-token.json NOT FOUND in \"assets\" directory");
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line = null;
        StringBuilder sb = new StringBuilder();
        do {
            try {
                line = reader.readLine();
            } catch (IOException e2) {
                throw new KeepAliveException("Read file content error");
            }
            // Blank lines are skipped and lines are joined without separators. JSON parsing
            // tolerates this, since line breaks between tokens are only whitespace.
            if (!TextUtils.isEmpty(line)) {
                sb.append(line);
            }
        } while (line != null);
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = sb.toString();
        if (TextUtils.isEmpty(json)) {
            throw new KeepAliveException("File content is empty.");
        }
        try {
            final JSONObject tokenJson = new JSONObject(json);
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // optString returns an empty string when access_token is absent instead of
                    // throwing.
                    tokenCallback.onToken(tokenJson.optString("access_token"));
                }
            };
            // readTokenFromAssets is public and may run before fetchTokenAsync has set
            // mainHandler, so one is created here if needed.
            if (BlendRuntime.mainHandler == null) {
                BlendRuntime.mainHandler = new Handler(Looper.getMainLooper());
            }
            BlendRuntime.mainHandler.post(r);
        } catch (JSONException e3) {
            e3.printStackTrace();
            throw new KeepAliveException("File content format is wrong");
        }
    }
}
