/*
 * Records the analytics event "add_icon_click_add" each time a broadcast is delivered; the
 * intent's contents are ignored.
 */
package com.ralritor.cleaner.app.manager.tool.boost.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralritor.analytics.EventTracker;

public class BoostShortcutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventTracker.sendEvent("add_icon_click_add");
    }
}
