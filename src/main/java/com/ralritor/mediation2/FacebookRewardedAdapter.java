package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.bridge.AdProvider;
import com.ralritor.bridge.RewardedVideoListener;

/**
 * Acts as its own RewardedVideoListener for the Facebook provider.
 */
public class FacebookRewardedAdapter extends AbstractThirdPartyAd implements RewardedVideoListener {

    public AdProvider adapter;

    /**
     * The provider is created once with this as its listener. A null result is reported through
     * failNoJar.
     */
    @Override
    public void load(final Context context, final String instanceId) {
        super.load(context, instanceId);
        if (adapter == null)
            adapter = FacebookLoader.createRewardedAdapter(this);
        if (adapter == null) {
            failNoJar();
        } else
            adapter.loadRewardedVideo(context, instanceId, this,
                    AdRequestLib.getInstance().isDebug());
    }

    @Override
    public boolean isLoaded() {
        return adapter != null && super.isLoaded() && adapter.isLoaded();
    }

    /**
     * Does nothing when no provider exists. Otherwise ActivityLauncher.launch runs before the
     * video is shown.
     */
    @Override
    public void show() {
        if (adapter != null) {
            ActivityLauncher.launch();
            adapter.showRewardedVideo(this);
        }
    }

    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
        super.destroy();
    }

    @Override
    public String getSourceName() {
        return "facebook";
    }

    @Override
    public String getFormatName() {
        return "rewarded_video";
    }

}
