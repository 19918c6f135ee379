/*
 * Singleton over the SharedPreferences file "settings" of the application BaseApplication returns.
 * Every getter and setter fetches that file again, and every put is written asynchronously through
 * apply.
 */
package com.ralritor.ads;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralritor.base.BaseApplication;

/**
 * The app's key-value settings (last tool runs, app-lock state), kept in SharedPreferences.
 */
public class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Looked up on every call rather than cached, so the class holds no Context of its own.
        // BaseApplication.getInstance() must return the application before the first use.
        return BaseApplication.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk later, so a read right
        // after the put already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
