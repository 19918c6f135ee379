/*
 * Loads a rewarded video through a provider that FacebookLoader creates with this ad as its
 * config, then shows it through the same provider. load has to run before show, since show does
 * nothing until a provider exists. isLoaded requires both the base flag and the provider's own
 * state.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.RewardedConfig;

/**
 * Acts as its own RewardedConfig for the Facebook provider.
 */
public class FacebookRewardedAd extends AbstractThirdPartyAd implements RewardedConfig {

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
            adapter.loadRewarded(context, instanceId, this,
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
            // The provider receives this ad, the same object given as its config when it was
            // created.
            adapter.show(this);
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
    public String getPlatform() {
        return "facebook";
    }

    @Override
    public String getAdType() {
        return "rewarded_video";
    }

}
