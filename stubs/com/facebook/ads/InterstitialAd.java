/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /** Shows the blank ad: displayed and counted at once, dismissed on the next main-loop turn. */
    public boolean show() {
        if (!loader.loaded || !(loader.listener instanceof InterstitialAdListener)) {
            return false;
        }
        final InterstitialAdListener l = (InterstitialAdListener) loader.listener;
        // No activity opens here: displayed and impression are reported inside show, unlike the
        // real full-screen ad.
        l.onInterstitialDisplayed(this);
        l.onLoggingImpression(this);
        AdLoader.MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
