package com.ralritor.storage;

import android.os.Environment;
import android.text.format.Formatter;
import android.os.StatFs;
import android.text.format.Formatter;

import co.ralritor.base.BaseApplication;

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

<<<<<<< HEAD
    /** The total size, formatted for display. */
=======
    /** Total size for display, e.g. "64 GB". */
>>>>>>> main
    public static String getTotalSpace() {
        return Formatter.formatFileSize(BaseApplication.getInstance(), getTotalBytes());
    }

<<<<<<< HEAD
    /** The used size, formatted for display. */
=======
    /** Used size (total less free) for display. */
>>>>>>> main
    public static String getUsedSpace() {
        return Formatter.formatFileSize(BaseApplication.getInstance(), getTotalBytes() - getFreeBytes());
    }
}
