/*
 * Wraps PackageManager queries in static helpers that need only a Context: listing and looking up
 * installed applications, reading an APK file's package, and opening the system install and
 * uninstall screens. Every installed-app result is built by toAppInfo with package name, label and
 * icon. loadAppSize fills in the size afterwards on Android O and later. No state is kept between
 * calls.
 */
package com.ralritor.apps;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import co.ralritor.base.utils.packages.AppInfo;
import co.ralritor.base.utils.packages.ApkInfo;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the installed applications from the PackageManager.
 */
public class InstalledAppsLoader {

    /**
     * The installed applications other than this one; system applications only when asked for.
     */
    public static List<AppInfo> load(Context context, boolean includeSystem) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        // Flag 0 asks only for basic ApplicationInfo; on Android 11 and later the list also holds
        // only the packages this app is allowed to see.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (info.packageName.equals(context.getPackageName())) {
                continue;
            }
            // Preinstalled applications carry FLAG_SYSTEM, so they are dropped unless
            // includeSystem is true.
            if (!includeSystem && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            // Each entry loads its label and icon, so the cost grows with the number of
            // applications.
            apps.add(toAppInfo(pm, info));
        }
        return apps;
    }

    /**
     * The installed application of that package, or null when it is not installed.
     */
    public static AppInfo getAppInfo(Context context, String packageName) {
        // A null name returns null before PackageManager is asked.
        if (packageName == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            return toAppInfo(pm, pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return getAppInfo(context, packageName) != null;
    }

    /** Request code of the uninstall screen; the caller's onActivityResult sees it. */
    public static final int REQUEST_UNINSTALL = 351;

    /**
     * Sets the app's size in bytes (code, data and cache) from StorageStatsManager; this needs usage
     * access. The size stays as it was when the stats cannot be read.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void loadAppSize(Context context, AppInfo app) {
        StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            // Queries the default internal volume for the current user only.
            StorageStats stats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, app.getPackageName(), Process.myUserHandle());
            // E.g. 10 MB of code, 5 MB of data and 1 MB of cache give 16 MB.
            app.setAppSize(stats.getAppBytes() + stats.getDataBytes() + stats.getCacheBytes());
        } catch (Exception e) {
            // no usage access, or the package is gone
        }
    }

    /**
     * The package inside an APK file: name, version, icon, and whether that package is installed.
     * Null when the file is not a readable APK.
     */
    public static ApkInfo loadApkInfo(Context context, String path, String fileName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, 0);
        if (packageInfo == null) {
            return null;
        }
        ApkInfo info = new ApkInfo();
        info.setFileName(fileName);
        info.setFilePath(path);
        info.setPackageName(packageInfo.packageName);
        info.setVersionName(packageInfo.versionName);
        if (packageInfo.applicationInfo != null) {
            // loadIcon reads resources from sourceDir, so pointing both paths at the file makes
            // the icon come from the archive rather than an installed package.
            packageInfo.applicationInfo.sourceDir = path;
            packageInfo.applicationInfo.publicSourceDir = path;
            info.setIcon(packageInfo.applicationInfo.loadIcon(pm));
        }
        // Matched by package name only; an installed copy of a different version still counts.
        info.setInstalled(isInstalled(context, packageInfo.packageName));
        return info;
    }

    /**
     * Opens the system installer for an APK file (through this app's FileProvider on N and later).
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, passing a file URI to another app throws FileUriExposedException, so a
            // content URI is built; the authority must match a declared FileProvider or
            // getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK allows starting from a
        // context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Asks the system to uninstall the package; the fragment gets REQUEST_UNINSTALL back.
     */
    public static void uninstallApp(Fragment fragment, String packageName) {
        // The package: URI names the package to remove.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        fragment.startActivityForResult(intent, REQUEST_UNINSTALL);
    }

    private static AppInfo toAppInfo(PackageManager pm, ApplicationInfo info) {
        AppInfo app = new AppInfo();
        app.setPackageName(info.packageName);
        // loadLabel returns a CharSequence, converted here to a String.
        app.setAppName(String.valueOf(info.loadLabel(pm)));
        app.setIcon(info.loadIcon(pm));
        return app;
    }
}
