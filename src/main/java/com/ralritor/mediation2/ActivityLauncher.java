/*
 * Starts AdForegroundActivity as a new task from the context held by AdRequestLib, which must be
 * initialized first.
 */
package com.ralritor.mediation2;

import android.content.Intent;

import e.a.AdForegroundActivity;

public class ActivityLauncher {
    public static void launch() {
        Intent intent = new Intent(AdRequestLib.getInstance().getContext(), AdForegroundActivity.class);
        // Android requires this flag when starting an activity from a non-Activity context such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdRequestLib.getInstance().getContext().startActivity(intent);
    }
}
