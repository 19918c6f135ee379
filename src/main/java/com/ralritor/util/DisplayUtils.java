/*
 * Scales dp by the display density without rounding; e.g. 10 dp at density 2.75 gives 27.5 pixels.
 */
package com.ralritor.util;

import android.content.Context;

/**
 * Converts between density-independent pixels and screen pixels.
 */
public class DisplayUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
