/*
 * Rewarded video ad that hands loading, showing and readiness to an AdProvider made by a bridge,
 * while the base class keeps state and events.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.RewardedConfig;

public class VungleRewardedAd
extends AbstractThirdPartyAd
implements RewardedConfig {
    public AdProvider provider;

    @Override
    public String getPlatform() {
        return "vungle";
    }

    @Override
    public String getAdType() {
        return "rewarded_video";
    }

    @Override
    public void load(Context context, String blendId) {
        super.load(context, blendId);
        if (this.provider == null) {
            // The provider is created once and reused. If the bridge returns null, failNoJar
            // reports an error and no request is made.
            this.provider = VungleBridge.createProvider(this);
        }
        if (this.provider == null) {
            this.failNoJar();
            return;
        }
        this.provider.loadRewarded(context, blendId, this, AdRequestLib.getInstance().isDebug());
    }

    @Override
    public boolean isLoaded() {
        // Ready only when a provider exists, the base state is loaded, and the provider itself
        // still reports a loaded ad.
        return this.provider != null && super.isLoaded() && this.provider.isLoaded();
    }

    @Override
    public void show() {
        if (this.provider != null) {
            this.provider.show(this);
        }
    }

    @Override
    public void destroy() {
        // The provider is destroyed before the base clears its state. The field itself is kept, so
        // a later load reuses the same provider.
        if (this.provider != null) {
            this.provider.destroy();
        }
        super.destroy();
    }
}
