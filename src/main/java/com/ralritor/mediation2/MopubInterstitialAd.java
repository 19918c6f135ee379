/*
 * A MoPub interstitial that can never deliver an ad: load runs the base class's load and then at
 * once calls failNoJar, and the getters report "mopub" and "interstitial".
 */
package com.ralritor.mediation2;

import android.content.Context;

/** MoPub interstitial. MopubLoader offers no adapter for this format, so the load fails as with no SDK. */
public class MopubInterstitialAd extends AbstractThirdPartyAd {

    @Override
    public void load(Context context, String adSourceId) {
        super.load(context, adSourceId);
        failNoJar();
    }

    @Override
    public String getPlatform() {
        return "mopub";
    }

    @Override
    public String getAdType() {
        return "interstitial";
    }
}
