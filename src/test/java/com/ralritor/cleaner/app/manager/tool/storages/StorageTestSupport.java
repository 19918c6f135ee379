/*
 * Helpers for storage tests: place creates a file of an exact length under emulated external
 * storage, and click turns ButterKnife's debounce flag back on before clicking and idling the main
 * looper.
 */
package com.ralritor.cleaner.app.manager.tool.storages;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

/** Files in the emulated external storage, and clicks through ButterKnife's debounced listeners. */
final class StorageTestSupport {

    private StorageTestSupport() {
    }

    static File place(String path, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Missing folders are created so nested paths, such as an app's cache folder, can be
        // placed directly.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its exact size without writing data, so tests can use the
            // number they passed in as the expected size.
            out.setLength(size);
        }
        return file;
    }

    /**
     * Clicks and idles the main looper. ButterKnife turns its listeners off for one frame after a
     * click; a test that ends before that frame leaves them off for the next test, so they are
     * turned on first.
     */
    static void click(View view) throws Exception {
        // The flag is found by class and field name through reflection, so if either name changes
        // this line throws.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A null target works because the field is static; setting it to true lets the next click
        // through.
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
