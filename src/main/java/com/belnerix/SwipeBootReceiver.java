/*
 * Acts only on the boot-completed broadcast, and then starts SwipeService when the stored switch
 * is on and overlays may be drawn.
 */
package com.belnerix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.belnerix.service.SwipeService;
import com.tencent.mmkv.MMKV;

/**
 * Starts Quick Swipe after boot when its switch ("swipe_toogle") is on and the overlay
 * permission is held, as the home screen does at launch.
 */
public class SwipeBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action returns here, so a subclass that calls super gets no effect for its own
        // actions.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        // A missing key counts as on. Below API 23 overlays need no runtime grant, so only the
        // switch is checked there.
        if (MMKV.defaultMMKV().decodeBool("swipe_toogle", true)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context))) {
            context.startService(new Intent(context, SwipeService.class));
        }
    }
}
