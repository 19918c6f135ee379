/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder() {
            private InterstitialAdListener listener;

            @Override
            public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
                this.listener = listener;
                return this;
            }

            @Override
            public InterstitialLoadAdConfig build() {
                return new LoadConfig(listener);
            }
        };
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        loader.load((LoadConfig) config);
    }

    /** Shows the blank ad: displayed and counted at once, dismissed on the next main-loop turn. */
    public boolean show() {
        if (!loader.loaded || !(loader.listener instanceof InterstitialAdListener)) {
            return false;
        }
        final InterstitialAdListener l = (InterstitialAdListener) loader.listener;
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

    public interface InterstitialLoadAdConfig extends Ad.LoadAdConfig {
    }

    public interface InterstitialAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        @Override
        InterstitialLoadAdConfig build();
    }
}
