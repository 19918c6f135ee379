/*
 * Vungle interstitial wrapper over AbstractThirdPartyAd: load obtains an AdProvider from
 * VungleBridge once and reuses it, calling failNoJar if none is returned, and readiness is
 * reported only when both the provider and the base class are loaded. destroy frees the provider
 * before the base class.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.InterstitialConfig;

public class VungleInterstitialAd extends AbstractThirdPartyAd implements InterstitialConfig {
    public AdProvider adInstance;

    @Override
    public void load(Context context, String unitId) {
        super.load(context, unitId);
        if (adInstance == null) {
            adInstance = VungleBridge.createVungleInterstitial(this);
        }
        if (adInstance == null) {
            failNoJar();
        } else {
            adInstance.loadInterstitial(context, unitId, this, AdRequestLib.getInstance().isDebug());
        }
    }

    @Override
    public boolean isLoaded() {
        return adInstance != null && super.isLoaded() && adInstance.isLoaded();
    }

    @Override
    public String getAdType() {
        return "interstitial";
    }

    @Override
    public void show() {
        if (adInstance != null) {
            adInstance.show(this);
        }
    }

    @Override
    public void destroy() {
        if (adInstance != null) {
            adInstance.destroy();
        }
        super.destroy();
    }

    @Override
    public String getPlatform() {
        return "vungle";
    }
}
