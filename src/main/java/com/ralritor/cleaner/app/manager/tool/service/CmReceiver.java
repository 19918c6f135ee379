package com.ralritor.cleaner.app.manager.tool.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralritor.i0.c;

public class CmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String message = "onReceive: " + intent.toString();

        // Builds an explicit intent for CmeService whatever the received broadcast's action was,
        // then passes it to c.a.
        Intent startServiceIntent = new Intent(context, CmeService.class);
        c.a(context, startServiceIntent);
    }
}
