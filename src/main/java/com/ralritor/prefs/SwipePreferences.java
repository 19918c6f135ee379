/*
 * Lazily created, process-wide reader over the "swipe_preferences" file; only reads are offered
 * here.
 */
package com.ralritor.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Quick Swipe settings: "swipe_area" (0 both sides, 1 left, 2 right) and "swipe_area_progress"
 * (edge size, 0 to 10).
 */
public class SwipePreferences {

    private static SwipePreferences instance;
    private final SharedPreferences prefs;

    private SwipePreferences(Context context) {
        // The application context is kept, so the singleton holds no Activity.
        prefs = context.getApplicationContext().getSharedPreferences("swipe_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized SwipePreferences getInstance(Context context) {
        // Only the first caller's context is used; the context passed on later calls is ignored.
        if (instance == null) {
            instance = new SwipePreferences(context);
        }
        return instance;
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
