/* Stand-in for the Vungle bridge of the mediation SDK: the Vungle SDK is not in this build, so it
   offers no adapter and the Vungle ads fail "No relevant jar or aar". */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdConfig;
import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.InterstitialConfig;
import com.ralritor.adcore.RewardedConfig;

public class VungleBridge {
    public static AdProvider createVungleInterstitial(InterstitialConfig config) {
        return null;
    }

    public static AdProvider createVungleBanner(AdConfig config) {
        return null;
    }

    public static AdProvider createProvider(RewardedConfig config) {
        return null;
    }

    public static void initVungle(Context context, String appId, boolean isDebug) {
    }
}
