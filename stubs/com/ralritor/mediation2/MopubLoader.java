/* Stand-in for the MoPub bridge of the mediation SDK: the MoPub SDK is not in this build, so it
   offers no adapter and the MoPub ads fail "No relevant jar or aar". */
package com.ralritor.mediation2;

import android.app.Activity;

import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.RewardedConfig;

public class MopubLoader {
    public static AdProvider createNativeAdapter() {
        return null;
    }

    public static AdProvider createRewardedAdapter(RewardedConfig config) {
        return null;
    }

    public static void initSdk(Activity activity, boolean isDebug) {
    }
}
