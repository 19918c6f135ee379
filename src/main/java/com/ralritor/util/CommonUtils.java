/*
 * Stateless display helpers: an estimate of the battery time left from the sticky battery
 * broadcast, dp-to-pixel rounding and date formatting.
 */
package com.ralritor.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small display helpers: dp to pixels and dates for the lists, and the battery time left.
 */
public class CommonUtils {

    /** Minutes of use a full charge is taken to give. */
    public static final int FULL_CHARGE_MINUTES = 20 * 60;

    /**
     * The use time left on the battery as {hours, minutes}: the charge left (level / scale of the
     * last battery broadcast) times FULL_CHARGE_MINUTES; {0, 0} when the battery state is unknown.
     */
    public static int[] getUsageTime(Context context) {
        // With a null receiver, this returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return new int[]{0, 0};
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level < 0 || scale <= 0) {
            return new int[]{0, 0};
        }
        // Level is capped at scale and the product is computed in long; e.g. level 45 of scale 100
        // gives 1200 * 45 / 100 = 540 minutes, returned as {9, 0}.
        int minutes = (int) ((long) FULL_CHARGE_MINUTES * Math.min(level, scale) / scale);
        return new int[]{minutes / 60, minutes % 60};
    }

    public static int dpToPx(Context context, float dp) {
        // Rounded to the nearest pixel; e.g. 10 dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String formatDate(long time) {
        // A new formatter on each call, because SimpleDateFormat instances are not thread-safe to
        // share.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
