/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads.internal.settings;

public final class AdInternalSettings {
    private static boolean testMode;

    private AdInternalSettings() {
    }

    public static void setTestMode(boolean on) {
        // Only stored; nothing in this stub reads it, while the real test mode makes the SDK serve
        // test ads.
        testMode = on;
    }

    public static boolean isTestMode() {
        return testMode;
    }
}
