/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads;

/** What every buildLoadAdConfig()...build() gives here: the listener the load reports to. */
final class LoadConfig implements AdView.AdViewLoadConfig, InterstitialAd.InterstitialLoadAdConfig,
        NativeAdBase.NativeLoadAdConfig, RewardedVideoAd.RewardedVideoLoadAdConfig {
    final AdListener listener;

    LoadConfig(AdListener listener) {
        this.listener = listener;
    }
}
