/*
 * Reads and writes the intruder switch, and reads the allowed-attempt count, in the default MMKV
 * store, which must be initialized before any call.
 */
package com.ralritor.prefs;

import com.tencent.mmkv.MMKV;

/**
 * The intruder-photo settings: on or off, and how many wrong patterns are allowed before the
 * photo is taken ("intruder_count", which SelfieSettingsActivity writes).
 */
public class IntruderSettings {

    public static final String KEY_ENABLED = "intruder_enabled";
    public static final String KEY_COUNT = "intruder_count";
    public static final int DEFAULT_COUNT = 3;

    public static boolean isEnabled() {
        return MMKV.defaultMMKV().decodeBool(KEY_ENABLED, false);
    }

    public static void setEnabled(boolean enabled) {
        MMKV.defaultMMKV().encode(KEY_ENABLED, enabled);
    }

    public static int getChanceCount() {
        // Falls back to 3 until something stores a count; this class never writes one.
        return MMKV.defaultMMKV().decodeInt(KEY_COUNT, DEFAULT_COUNT);
    }
}
