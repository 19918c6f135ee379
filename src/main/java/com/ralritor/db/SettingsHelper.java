/*
 * Records, in private shared preferences, the wall-clock time in milliseconds at which the
 * usage-access settings screen was last opened.
 */
package com.ralritor.db;

import android.content.Context;

/**
 * Remembers the user's trips to the system settings the app sends them to.
 */
public class SettingsHelper {

    private static final String PREFS = "settings_helper";
    private static final String KEY_USAGE_SETTINGS_OPENED = "usage_settings_opened";

    /**
     * Called right after the usage-access settings screen was opened for the user.
     */
    public static void onUsageSettingsOpened(Context context) {
        // apply() writes in the background, and each call overwrites the previous time.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(KEY_USAGE_SETTINGS_OPENED, System.currentTimeMillis()).apply();
    }
}
