/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads;

/** What the interstitial and the rewarded video share: placement, loading and its state. */
public abstract class FullScreenAd implements Ad {
    private final String placementId;
    final AdLoader loader = new AdLoader(this);

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd(LoadAdConfig config) {
        loader.load(config);
    }

    public boolean isAdLoaded() {
        return loader.loaded;
    }

    public boolean isAdInvalidated() {
        return loader.destroyed;
    }

    @Override
    public void destroy() {
        loader.destroyed = true;
    }
}
