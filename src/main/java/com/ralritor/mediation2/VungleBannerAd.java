/*
 * Vungle banner wrapper over AbstractThirdPartyAd: load creates an AdProvider through VungleBridge
 * on first use and keeps it for later loads, falling back to failNoJar when none is returned; the
 * banner loads into the base class's ad container. isLoaded requires both provider and base state,
 * and destroy releases the provider before the base.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.AdSizeType;
import com.ralritor.adcore.AdConfig;

public class VungleBannerAd extends AbstractThirdPartyAd implements AdConfig {

    public AdProvider adInstance;

    @Override
    public void load(Context context, String unitId) {
        super.load(context, unitId);
        if (adInstance == null) {
            adInstance = VungleBridge.createVungleBanner(this);
        }
        if (adInstance == null) {
            failNoJar();
        } else {
            adInstance.loadBanner(context, unitId, getAdContainer(), this, AdRequestLib.getInstance().isDebug());
        }
    }

    @Override
    public boolean isLoaded() {
        return adInstance != null && super.isLoaded() && adInstance.isLoaded();
    }

    @Override
    public String getAdType() {
        return "banner";
    }

    @Override
    public void destroy() {
        if (adInstance != null) {
            adInstance.destroy();
        }
        super.destroy();
    }

    @Override
    public AdSizeType getAdSizeType() {
        return super.getAdSizeType();
    }

    @Override
    public String getPlatform() {
        return "vungle";
    }
}
