package com.ralritor.storage;

import android.os.Environment;
import android.os.StatFs;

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
}
