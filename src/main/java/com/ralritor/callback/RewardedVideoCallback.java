/*
 * Interstitial-style events with an argumentless onAdClosed, plus onRewarded, which delivers the
 * ad separately, so the reward and the close are distinct calls.
 */
package com.ralritor.callback;

import com.ralritor.mediation2.AbstractThirdPartyAd;

/** Result and events of one rewarded video request (BlendAds.loadRewardedVideo). */
public interface RewardedVideoCallback {
    void onAdLoaded(AbstractThirdPartyAd ad);

    void onAdFailed(String reason);

    void onAdClicked(AbstractThirdPartyAd ad);

    void onAdShown(AbstractThirdPartyAd ad);

    void onAdClosed();

    void onRewarded(AbstractThirdPartyAd ad);
}
