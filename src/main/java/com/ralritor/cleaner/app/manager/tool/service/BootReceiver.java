/*
 * Starts GuardService as a foreground service whenever a broadcast reaches this receiver.
 */
package com.ralritor.cleaner.app.manager.tool.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Builds an explicit intent for GuardService whatever the received broadcast's action was,
        // then starts it in the foreground.
        Intent startServiceIntent = new Intent(context, GuardService.class);
        // A service started this way has to call startForeground promptly, and GuardService does
        // so in onStartCommand.
        ContextCompat.startForegroundService(context, startServiceIntent);
    }
}
