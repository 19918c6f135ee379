/*
 * Same five events as the banner callback, each receiving the ad except onAdFailed, which gets
 * only a reason string.
 */
package com.ralritor.callback;

import com.ralritor.mediation2.AbstractThirdPartyAd;

/** Result and events of one native ad request (BlendAds.loadNative). */
public interface NativeCallback {
    void onAdLoaded(AbstractThirdPartyAd ad);

    void onAdFailed(String reason);

    void onAdClicked(AbstractThirdPartyAd ad);

    void onAdShown(AbstractThirdPartyAd ad);

    void onAdClosed(AbstractThirdPartyAd ad);
}
