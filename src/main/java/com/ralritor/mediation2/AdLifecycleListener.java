/*
 * Seven callbacks covering an ad's load, display, reward, click, dismissal and two kinds of
 * failure.
 */
package com.ralritor.mediation2;

/**
 * Per-ad listener. Both failure callbacks carry a reason string.
 */
public interface AdLifecycleListener {

    void onAdLoaded();

    void onAdLoadFailed(String reason);

    void onAdShown();

    void onRewarded();

    void onAdError(String reason);

    void onAdClicked();

    void onAdDismissed();
}
