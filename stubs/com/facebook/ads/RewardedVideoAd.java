/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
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
                // No video plays: completion and close both come on the next main-loop turn,
                // unlike the real player.
                l.onRewardedVideoCompleted();
                l.onRewardedVideoClosed();
            }
        });
        return true;
    }
}
