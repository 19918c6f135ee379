/*
 * Lays out junk files on Robolectric's external storage and checks each CacheScanner scan on its
 * own: cache folders of installed apps, .log files, empty folders, and folders named by the
 * shipped rules, each with its size in bytes. install and write are public static helpers for
 * placing such fixtures.
 */
package com.ralritor.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import co.ralritor.base.utils.junk.AppCacheInfo;
import co.ralritor.base.utils.junk.LogsInfo;
import co.ralritor.base.utils.junk.Rule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheScannerTest {

    public static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // nonLocalizedLabel gives the app a label without string resources; scanAppCache returns
        // it as the app name.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static File write(String path, int bytes) throws IOException {
        // Writes the given number of zero bytes, so the file's length is the size the scans should
        // report. Parent folders are created first.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Cache of an installed app, a .log file, an empty folder and a shipped rule's folder. */
    public static void placeJunk() throws IOException {
        install("com.example.app", "Example");
        write("Android/data/com.example.app/cache/img/a.bin", 100);
        write("Android/data/com.gone.app/cache/b.bin", 70);        // package not installed
        write("notes/run.log", 30);
        // Only this leaf is expected from scanOtherJunk. Its parent junkdir, which holds a folder,
        // is not reported, and neither is the empty Downloads folder made next.
        new File(Environment.getExternalStorageDirectory(), "junkdir/empty").mkdirs();
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).mkdirs();
        write("Android/data/com.android.email/logs/e.txt", 50);   // shipped rule 4
    }

    @Test
    public void scansEachKindWithItsSize() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        placeJunk();

        // The 100 bytes come from a file two levels below cache, so nested files count.
        // com.gone.app's 70 bytes are absent because that package is not installed.
        List<AppCacheInfo> caches = CacheScanner.scanAppCache(app);
        assertEquals(1, caches.size());
        assertEquals("com.example.app", caches.get(0).getPackageName());
        assertEquals("Example", caches.get(0).getAppName());
        assertEquals(100, caches.get(0).getSize());

        // Only run.log counts: the email app's e.txt lies in a logs folder but does not end in
        // .log, so the total is 30.
        LogsInfo logs = CacheScanner.scanLogs(app);
        assertEquals(Collections.singletonList(
                new File(Environment.getExternalStorageDirectory(), "notes/run.log").getAbsolutePath()),
                logs.getLogFileList());
        assertEquals(30, logs.getSize());

        assertEquals(Collections.singletonList(
                new File(Environment.getExternalStorageDirectory(), "junkdir/empty").getAbsolutePath()),
                CacheScanner.scanOtherJunk(app));

        // The email folder is matched by its rule even though no package of that name is installed
        // here.
        List<Rule> rules = CacheScanner.scanRules();
        assertEquals(1, rules.size());
        assertEquals("com.android.email", rules.get(0).getPkg());
        assertEquals(50, rules.get(0).getSize());
        assertEquals(Rule.MODE_LOG, rules.get(0).getJunkType());
    }
}
