/*
 * Broadcast receiver whose onReceive does nothing, so any delivered intent is ignored; the class
 * is marked deprecated.
 */
package com.ralritor.cleaner.app.manager.tool.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@Deprecated
public class CampaignReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
