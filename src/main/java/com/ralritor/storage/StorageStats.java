/*
 * Reads the size and free space of the external storage directory with a fresh StatFs on every
 * call. It formats them with the platform file-size formatter, using the application instance as
 * context. getUsedSpace reads StatFs twice, so its total and its free figure come from separate
 * reads.
 */
package com.ralritor.storage;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import co.ralritor.base.BaseApplication;

/**
 * Size of the device's shared storage, from StatFs on the external storage directory.
 */
public class StorageStats {

    public static long getTotalBytes() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
    }

    public static long getFreeBytes() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
    }

    /** Total size for display, e.g. "64 GB". */
    public static String getTotalSpace() {
        return Formatter.formatFileSize(BaseApplication.getInstance(), getTotalBytes());
    }

    /** Used size (total less free) for display. */
    public static String getUsedSpace() {
        return Formatter.formatFileSize(BaseApplication.getInstance(), getTotalBytes() - getFreeBytes());
    }
}
