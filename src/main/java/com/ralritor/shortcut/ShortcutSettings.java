/*
 * Persists whether the shortcut toggle is on, as a boolean under KEY_TOGGLE in MMKV's default
 * store.
 */
package com.ralritor.shortcut;

import com.tencent.mmkv.MMKV;

/**
 * Keeps the state of the toggle button on the memory shortcut notification.
 */
public class ShortcutSettings {
    public static final String KEY_TOGGLE = "SHORTCUT_TOGGLE";

    public static void setEnabled(boolean enabled) {
        MMKV.defaultMMKV().encode(KEY_TOGGLE, enabled);
    }
}
