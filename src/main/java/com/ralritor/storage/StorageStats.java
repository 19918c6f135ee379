package com.ralritor.storage;

import android.os.Environment;
import android.text.format.Formatter;
import android.os.StatFs;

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

    /** The total size, formatted for display. */
    public static String getTotalSpace() {
        return Formatter.formatFileSize(BaseApplication.getInstance(), getTotalBytes());
    }

    /** The used size, formatted for display. */
    public static String getUsedSpace() {
        return Formatter.formatFileSize(BaseApplication.getInstance(), getTotalBytes() - getFreeBytes());
    }
}
