/*
 * Queries ActivityManager for RAM on every call and formats byte counts with the platform
 * Formatter; the static methods need a context, and the instance method uses the application
 * context kept at construction.
 */
package com.ralritor.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

/**
 * Reads the device's RAM from ActivityManager and formats byte counts for display.
 */
public class MemoryUtils {
    private final Context context;

    private MemoryUtils(Context context) {
        // Keeping the application context rather than the one passed in avoids holding an Activity
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Builds a new object on every call; nothing is cached.
     */
    public static MemoryUtils getInstance(Context context) {
        return new MemoryUtils(context);
    }

    /** Available RAM in bytes. */
    public long getAvailableMemory() {
        return getMemoryInfo(context).getAvailMemory();
    }

    public static MemoryInfo getMemoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return new MemoryInfo(info.availMem, info.totalMem);
    }

    /** A byte count as shown to the user, e.g. "1.20 GB". */
    public static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }
}
