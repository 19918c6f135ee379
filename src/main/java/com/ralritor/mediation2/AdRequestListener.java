/*
 * Callbacks for the outcome of an ad request and for events of the loaded ad, each event carrying
 * the AbstractThirdPartyAd concerned.
 */
package com.ralritor.mediation2;

import java.util.List;

public interface AdRequestListener {
    void onEvent(String tag, String blendId, int... slotIds);

    void onRequestSuccess(AdRequestManager manager, List<AdInstanceInfo> instances);

    void onAdClosed(AbstractThirdPartyAd ad);

    void onRequestFailed(List<AdInstanceInfo> errors);

    void onAdShown(AbstractThirdPartyAd ad);

    void onRewarded(AbstractThirdPartyAd ad);

    void onAdClicked(AbstractThirdPartyAd ad);
}
