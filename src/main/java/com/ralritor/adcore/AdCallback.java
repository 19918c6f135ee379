/*
 * Callback a network adapter calls as one ad moves through request, load or failure, display,
 * clicks, leaving the app and closing.
 */
package com.ralritor.adcore;

/** Events a network adapter reports for one ad. */
public interface AdCallback {
    void onAdRequest(String placementId);

    void onAdLoaded(Object ad);

    void onAdFailed(AdFailure failure);

    void onAdImpression();

    void onAdClicked();

    void onAdDisplayed();

    void onAdLeftApplication();

    void onAdClosed();

    void onRewardedVideoCompleted();

    void onMediaDownloaded(Object ad);
}
