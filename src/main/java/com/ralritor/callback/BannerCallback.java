/*
 * Five events of one banner request; every method except onAdFailed receives the ad, and
 * onAdFailed carries only a reason string.
 */
package com.ralritor.callback;

import com.ralritor.mediation2.AbstractThirdPartyAd;

/** Result and events of one banner ad request (BlendAds.loadBanner). */
public interface BannerCallback {
    void onAdLoaded(AbstractThirdPartyAd ad);

    void onAdFailed(String reason);

    void onAdClicked(AbstractThirdPartyAd ad);

    void onAdShown(AbstractThirdPartyAd ad);

    void onAdClosed(AbstractThirdPartyAd ad);
}
