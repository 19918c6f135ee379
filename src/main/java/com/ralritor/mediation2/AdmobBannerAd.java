/*
 * Shows an Admob banner through an AdProvider that AdmobLoader builds from this object; load must
 * run first, since until then isLoaded is false and destroy only does the base cleanup.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdConfig;
import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.AdSizeType;

/**
 * Banner adapter for Admob. It passes itself as the AdConfig when the provider is created.
 */
public class AdmobBannerAd extends AbstractThirdPartyAd implements AdConfig {

    public AdProvider adapter;

    /**
     * The provider is created once and reused on later loads. A null result from AdmobLoader is
     * reported through failNoJar instead of a load.
     */
    @Override
    public void load(final Context context, final String instanceId) {
        // The base load runs before the provider check, so it happens even when no provider can be
        // built.
        super.load(context, instanceId);
        if (adapter == null)
            adapter = AdmobLoader.createBannerAdapter(this);
        if (adapter == null) {
            failNoJar();
        } else
            adapter.loadBanner(context, instanceId, getAdContainer(), this,
                    AdRequestLib.getInstance().isDebug());
    }

    @Override
    public boolean isLoaded() {
        // Ready only when the provider exists and both it and the base report loaded.
        return adapter != null && adapter.isLoaded() && super.isLoaded();
    }

    @Override
    public AdSizeType getAdSizeType() {
        return super.getAdSizeType();
    }

    @Override
    public void destroy() {
        // The provider is released before the base cleanup runs.
        if (adapter != null) {
            adapter.destroy();
        }
        super.destroy();
    }

    @Override
    public String getPlatform() {
        return "admob";
    }

    @Override
    public String getAdType() {
        return "banner";
    }

}
