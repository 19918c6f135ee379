/*
 * Declares a static prepare step for a fetched PriorityResponse; its body does nothing.
 */
package com.ralritor.mediation2;

import android.content.Context;

public class AdHelper {

    public static void prepare(Context context, PriorityResponse fetched) {
    }
}
