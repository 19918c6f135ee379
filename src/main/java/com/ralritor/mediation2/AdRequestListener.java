package com.ralritor.mediation2;

import java.util.List;

/**
 * onAdError can carry a single entry built locally when the request fails before loading.
 */
public interface AdRequestListener {
    void onAdRequest(String tag, String blendId, int... slotIds);

    void onWaterfallReady(AdRequestManager manager, List<AdInstanceInfo> instances);

    void onAdClosed(AbstractThirdPartyAd ad);

    void onAdError(List<AdInstanceInfo> errors);

    void onAdImpression(AbstractThirdPartyAd ad);

    void onRewardedVideoCompleted(AbstractThirdPartyAd ad);

    void onAdClicked(AbstractThirdPartyAd ad);
}
