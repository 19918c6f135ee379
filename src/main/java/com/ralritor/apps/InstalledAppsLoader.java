package com.ralritor.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import co.ralritor.base.utils.packages.AppInfo;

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
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (info.packageName.equals(context.getPackageName())) {
                continue;
            }
            if (!includeSystem && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            apps.add(toAppInfo(pm, info));
        }
        return apps;
    }

    /**
     * The installed application of that package, or null when it is not installed.
     */
    public static AppInfo getAppInfo(Context context, String packageName) {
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

    private static AppInfo toAppInfo(PackageManager pm, ApplicationInfo info) {
        AppInfo app = new AppInfo();
        app.setPackageName(info.packageName);
        app.setAppName(String.valueOf(info.loadLabel(pm)));
        app.setIcon(info.loadIcon(pm));
        return app;
    }
}
