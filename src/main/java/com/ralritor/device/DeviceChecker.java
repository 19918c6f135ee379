/*
 * Uses MMKV to gate a one-time prompt: shouldShowPr3 returns true once after a day has passed
 * since INSTALL_TIME, and records that it did.
 */
package com.ralritor.device;

import com.tencent.mmkv.MMKV;

/**
 * Decides when the rate prompt shows: once, when the app has been in use for a day.
 */
public class DeviceChecker {
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static boolean shouldShowPr3() {
        MMKV mmkv = MMKV.defaultMMKV();
        long installTime = mmkv.decodeLong("INSTALL_TIME", System.currentTimeMillis());
        // E.g. installed at 0 and called at 25 hours, the 24-hour DAY has passed, so this returns
        // true unless PR3_SHOWN is already set.
        if (mmkv.decodeBool("PR3_SHOWN", false) || System.currentTimeMillis() - installTime < DAY) {
            return false;
        }
        // The flag is stored before returning, so every later call returns false.
        mmkv.encode("PR3_SHOWN", true);
        return true;
    }
}
