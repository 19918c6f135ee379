/*
 * Robolectric tests for the two pages of the app manager screen. The installed page lists packages
 * from the shadow PackageManager sorted by label and shows sizes from StorageStatsManager when
 * usage access is granted. On uninstall it requests deletion of the checked package only, and
 * reloads once the result comes back OK. The APK page lists archive files in two sections, split
 * by whether each archive's package is installed. IO work runs on a trampoline scheduler, so
 * loading completes within setup plus one idle of the main looper.
 */
package com.ralritor.cleaner.app.manager.tool.storages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.ralritor.base.utils.packages.ApkInfo;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.storages.packages.AppManagerActivity;
import com.ralritor.cleaner.app.manager.tool.storages.packages.fragment.ApkFilesFragment;
import com.ralritor.cleaner.app.manager.tool.storages.packages.fragment.InstalledFragment;
import com.ralritor.files.FileUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    private PackageManager pm;

    @Before
    public void setUp() {
        // Trampoline runs each IO task on the calling thread, so the pages load during setup
        // rather than on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        pm = RuntimeEnvironment.getApplication().getPackageManager();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Builds a PackageInfo carrying a package name, a version name and a label given as
     * nonLocalizedLabel, so no resource lookup is needed to show it.
     */
    private static PackageInfo packageInfo(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        return info;
    }

    /**
     * StorageStats has no public constructor or setters, so the instance and its byte counts are
     * set by reflection.
     */
    private static StorageStats stats(long code, long data, long cache) {
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "codeBytes", code);
        ReflectionHelpers.setField(stats, "dataBytes", data);
        ReflectionHelpers.setField(stats, "cacheBytes", cache);
        return stats;
    }

    /**
     * Returns the first attached fragment of the given type and fails the test if there is none,
     * so it must run after setup has added the pages.
     */
    private static <T extends Fragment> T page(AppManagerActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void installedAppsSortByNameAndUninstallTheCheckedOne() throws Exception {
        // Installed as com.b then com.a with labels Bravo and alpha; plain code-point order would
        // put Bravo first ('B' is 66, 'a' is 97), so the expected alpha, Bravo order shows a
        // case-insensitive sort.
        shadowOf(pm).installPackage(packageInfo("com.b", "Bravo"));
        shadowOf(pm).installPackage(packageInfo("com.a", "alpha"));
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Grants this app the usage-stats app-op so the first load shows sizes, as the size checks
        // below expect.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        StorageStatsManager statsManager = (StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE);
        // com.a totals 3000 + 200 + 10 = 3210 bytes; com.b is 5 << 20 = 5,242,880 bytes of code
        // alone.
        shadowOf(statsManager).addStorageStats(StorageManager.UUID_DEFAULT, "com.a", Process.myUserHandle(), stats(3000, 200, 10));
        shadowOf(statsManager).addStorageStats(StorageManager.UUID_DEFAULT, "com.b", Process.myUserHandle(), stats(5 << 20, 0, 0));
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        InstalledFragment fragment = page(activity, InstalledFragment.class);

        assertEquals(2, fragment.apps.size());
        assertEquals("alpha", fragment.apps.get(0).getAppName());
        assertEquals("Bravo", fragment.apps.get(1).getAppName());
        assertEquals(activity.getString(R.string.total_apps, 2), fragment.countText.getText().toString());

        // nothing checked: no uninstall request
        StorageTestSupport.click(fragment.getView().findViewById(R.id.uninstall_button));
        ShadowActivity shadow = shadowOf(activity);
        assertNull(shadow.getNextStartedActivityForResult());

        RecyclerView list = fragment.recyclerView;
        // A manual measure and layout makes the RecyclerView bind rows so view holders can be
        // looked up; the apps sit at positions 1 and 2, after a non-app row at 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // With usage access, the first load shows each app's size (code, data and cache).
        assertEquals(FileUtils.formatSize(activity, 3210), ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_size)).getText().toString());
        assertEquals(FileUtils.formatSize(activity, 5 << 20), ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_size)).getText().toString());
        ((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_app)).performClick();
        StorageTestSupport.click(fragment.getView().findViewById(R.id.uninstall_button));

        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, request.intent.getAction());
        assertEquals("package:com.a", request.intent.getDataString());
        // A request started from a fragment carries extra bits above the low 16, so only those
        // bits are compared.
        assertEquals(351, request.requestCode & 0xffff);
        // One checked app gives exactly one delete request.
        assertNull(shadow.getNextStartedActivityForResult());

        // The package is removed before the result arrives so the reload triggered by RESULT_OK
        // finds one app left.
        shadowOf(pm).deletePackage("com.a");
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(1, fragment.apps.size());
        assertEquals("Bravo", fragment.apps.get(0).getAppName());
    }

    @Test
    public void apkFilesAreListedUnderTheirSection() throws Exception {
        shadowOf(pm).installPackage(packageInfo("com.a", "alpha"));
        // Only a.apk maps to the installed com.a; x.apk's package com.x is not installed, which
        // decides the section each file falls under.
        File installed = StorageTestSupport.place("Download/a.apk", 4096);
        File other = StorageTestSupport.place("Download/x.apk", 1024);
        shadowOf(pm).setPackageArchiveInfo(installed.getAbsolutePath(), packageInfo("com.a", "alpha"));
        shadowOf(pm).setPackageArchiveInfo(other.getAbsolutePath(), packageInfo("com.x", "x"));

        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ApkFilesFragment fragment = page(activity, ApkFilesFragment.class);

        // Four rows: a type-1 row, a.apk, a type-2 row, then x.apk, so each typed row heads the
        // file after it.
        assertEquals(4, fragment.listItems.size());
        assertEquals(1, fragment.listItems.get(0).getType());
        ApkInfo first = fragment.listItems.get(1);
        assertEquals("a.apk", first.getFileName());
        assertEquals(4096, first.getFileSize());
        assertEquals(2, fragment.listItems.get(2).getType());
        assertEquals("x.apk", fragment.listItems.get(3).getFileName());
        assertEquals(other.getAbsolutePath(), fragment.listItems.get(3).getFilePath());
    }
}
