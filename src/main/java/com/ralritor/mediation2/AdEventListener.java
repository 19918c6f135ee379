package com.ralritor.mediation2;

import java.util.List;

/**
 * Callbacks for one placement's ads. Each per-ad event carries the third-party ad that raised it.
 */
public interface AdEventListener {
    /**
     * Fired when the placements loaded
     */
    void onPlacementsLoaded(List<AdInstanceInfo> placements);

    /**
     * Fired when one of the third party loaded successfully
     */
    void onAdLoaded(AbstractThirdPartyAd ad);

    /**
     * Fired when one of the third party has shown
     */
    void onAdImpression(AbstractThirdPartyAd ad);

    /**
     * Fired when one of the third party has been clicked
     */
    void onAdClicked(AbstractThirdPartyAd ad);

    /**
     * Fired when one of the third party has been closed
     */
    void onAdClosed(AbstractThirdPartyAd ad);

    /**
     * Fired when one of the third party load failed
     */
    void onAdFailed(AbstractThirdPartyAd ad);

    /**
     * Fired when one of the third party loaded but expired
     */
    void onAdExpired(AbstractThirdPartyAd ad);

    /**
     * Delivers the manager together with the instance list, so the receiver can query that
     * manager.
     */
    void onWaterfallReady(AdRequestManager manager, List<AdInstanceInfo> placements);

    /**
     * Fired when one of the third party opened its full-screen content
     */
    default void onAdOpened(AbstractThirdPartyAd ad) {
    }

    /**
     * Fired when one of the third party took the user out of the app
     */
    default void onAdLeftApplication(AbstractThirdPartyAd ad) {
    }

    /**
     * Fired when one of the third party rewarded video played to its end
     */
    default void onRewardedVideoCompleted(AbstractThirdPartyAd ad) {
    }
}
