package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralritor.base.BaseApplication;

/**
 * Stand-in for the MMKV key-value store (its served artifact holds only native code): the called
 * members, kept in one SharedPreferences file.
 */
public class MMKV {
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Needs no MMKV.initialize() call here; the real MMKV throws until initialize() has run.
     */
    public static MMKV defaultMMKV() {
        return new MMKV(BaseApplication.getInstance().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }
}
