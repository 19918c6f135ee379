/*
 * Same events as the banner callback, except that onAdClosed takes no argument, so a listener
 * needing the closed ad keeps it from onAdLoaded.
 */
package com.ralritor.callback;

import com.ralritor.mediation2.AbstractThirdPartyAd;

/** Result and events of one interstitial request (BlendAds.loadInterstitial). */
public interface InterstitialCallback {
    void onAdLoaded(AbstractThirdPartyAd ad);

    void onAdFailed(String reason);

    void onAdClicked(AbstractThirdPartyAd ad);

    void onAdShown(AbstractThirdPartyAd ad);

    void onAdClosed();
}
