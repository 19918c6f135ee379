/*
 * Reports whether the user has granted two special accesses, reading them fresh on each call.
 * Usage access comes from the app-op mode; notification access comes from the secure setting that
 * lists enabled listeners.
 */
package com.ralritor.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

/**
 * Checks the special accesses the app asks the user for in the system settings.
 */
public class UsageAccessUtils {

    /**
     * True when the user allowed this app usage access (the GET_USAGE_STATS app op).
     */
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        // Only MODE_ALLOWED counts; every other mode, including the default, gives false.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * True when one of this app's notification listeners is enabled.
     */
    public static boolean hasNotificationAccess(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // A missing setting gives false; otherwise the package name is searched for anywhere in
        // the listed components.
        return listeners != null && listeners.contains(context.getPackageName());
    }
}
