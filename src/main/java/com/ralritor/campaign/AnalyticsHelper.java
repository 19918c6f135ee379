/*
 * Logs a single event whose text is campaign_enabled followed by a space and true or false.
 */
package com.ralritor.campaign;

import com.ralritor.analytics.AnalyticsClient;

/**
 * Switches the analytics service's campaign attribution (not rebuilt here: the sink logs it).
 */
public class AnalyticsHelper {

    public static void enableCampaign(boolean enabled) {
        AnalyticsClient.getInstance().logEvent("campaign_enabled " + enabled);
    }
}
