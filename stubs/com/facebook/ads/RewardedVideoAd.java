/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private final AdLoader loader = new AdLoader(this);

    public RewardedVideoAd(Context context, String placementId) {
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

    /** Plays the blank video: counted at once, completed and closed on the next main-loop turn. */
    public boolean show() {
        if (!loader.loaded || !(loader.listener instanceof RewardedVideoAdListener)) {
            return false;
        }
        final RewardedVideoAdListener l = (RewardedVideoAdListener) loader.listener;
        l.onLoggingImpression(this);
        AdLoader.MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.onRewardedVideoCompleted();
                l.onRewardedVideoClosed();
            }
        });
        return true;
    }

    @Override
    public void destroy() {
        loader.destroyed = true;
    }
}
