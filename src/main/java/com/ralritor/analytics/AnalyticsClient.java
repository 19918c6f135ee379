/*
 * Singleton logging sink. Each call writes one info line under the tag "Analytics": the event
 * name, then the params map's toString or Arrays.toString of the varargs.
 */
package com.ralritor.analytics;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * The sink the analytics events go to. The analytics service is not part of this build: each event
 * is written to the log.
 */
public class AnalyticsClient {
    private static final String TAG = "Analytics";
    private static final AnalyticsClient INSTANCE = new AnalyticsClient();

    public static AnalyticsClient getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name) {
        Log.i(TAG, name);
    }

    public void logEvent(String name, Map<String, Object> params) {
        Log.i(TAG, name + " " + params);
    }

    /**
     * With no params this logs the action followed by " []".
     */
    public void track(String action, Object... params) {
        Log.i(TAG, action + " " + Arrays.toString(params));
    }
}
