package com.ralritor.compat;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Starts a service the way the running Android version allows: as a foreground service from
 * Android 8.0 on (the service then has to call startForeground), as a plain service before.
 */
public class ServiceStarter {

    public static void start(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
