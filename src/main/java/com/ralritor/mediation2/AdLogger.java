/*
 * Writes log lines through BlendLog for single ad events and for whole-placement events; both
 * methods return at once unless AdRequestLib is in debug mode.
 */
package com.ralritor.mediation2;

import com.selbelia.util.BlendLog;

import java.util.Arrays;

@Deprecated
public class AdLogger {

    public static void logAdEvent(String event, AbstractThirdPartyAd ad, String description) {
        if (!AdRequestLib.getInstance().isDebug()) return;

        // Both stay empty when the ad has no settings; number holds the slot ids, e.g. "[1, 2]",
        // unless a positive platform type replaces it below.
        String tag = "",number = "";
        if (ad.getAdSettings() != null) {
            tag = ad.getAdSettings().getTag();
            number = Arrays.toString(ad.getAdSettings().getSlotIds());
        }

        if(ad.getPlatformType()>0){
            number =String.valueOf(ad.getPlatformType());
        }
        BlendLog.i("ThirdAd  :" + tag + " | " + number + " | " + ad.getKey() + " | " + event + " | " + ad.getAdUnitId() + " | " +
                ad.getRequestId() + "  " + description);
    }

    /**
     * Logs at verbose level, with the slot numbers rendered as a bracketed list.
     */
    public static void logOverallAd(String event, String key, String requestId, int... slotNumbers) {
        if (!AdRequestLib.getInstance().isDebug()) return;
        BlendLog.v("OverAllAd:" + key + " | " + Arrays.toString(slotNumbers) + " | " + event + " | " + requestId);
    }
}
