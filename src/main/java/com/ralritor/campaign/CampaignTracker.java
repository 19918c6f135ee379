/*
 * Logs one event, first_start followed by a space and the context's package name, to the shared
 * analytics client.
 */
package com.ralritor.campaign;

import android.content.Context;

import com.ralritor.analytics.AnalyticsClient;

/**
 * Reports the install campaign to the analytics service (not rebuilt here: the sink logs it).
 */
public class CampaignTracker {

    public static void reportFirstStart(Context context) {
        AnalyticsClient.getInstance().logEvent("first_start " + context.getPackageName());
    }
}
