/*
 * Finds a package's launcher activity by asking the package manager for MAIN and LAUNCHER
 * activities limited to that package.
 */
package com.ralritor.baselib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class AppUtils {
    private AppUtils() {
    }

    /** Class name of the package's launcher activity, or "" when it has none. */
    public static String getLauncherActivityName(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        // Only the first match is used, so with several launcher activities the answer is
        // whichever the package manager lists first.
        if (list == null || list.isEmpty() || list.get(0).activityInfo == null) {
            return "";
        }
        return list.get(0).activityInfo.name;
    }
}
