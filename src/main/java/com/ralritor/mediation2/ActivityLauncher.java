package com.ralritor.mediation2;

import android.content.Intent;

import e.a.FActivity;

public class ActivityLauncher {
    /**
     * Needs AdRequestLib to be initialized. FLAG_ACTIVITY_NEW_TASK is required to start an
     * activity from a non-activity context.
     */
    public static void launch() {
        Intent intent = new Intent(AdRequestLib.getInstance().getContext(), FActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdRequestLib.getInstance().getContext().startActivity(intent);
    }
}
