/*
 * Loads and shows an Admob interstitial through an AdProvider that AdmobLoader builds from this
 * object on the first load and reuses afterwards.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.InterstitialConfig;

/** AdMob interstitial, through the adapter AdmobLoader finds. */
public class AdmobInterstitialAd extends AbstractThirdPartyAd implements InterstitialConfig {
    public AdProvider adapter;

    @Override
    public void load(Context context, String adSourceId) {
        super.load(context, adSourceId);
        if (adapter == null) {
            adapter = AdmobLoader.createInterstitialAdapter(this);
        }
        if (adapter == null) {
            // With no provider, failNoJar reports the failure and no load is attempted.
            failNoJar();
            return;
        }
        adapter.loadInterstitial(context, adSourceId, this, AdRequestLib.getInstance().isDebug());
    }

    @Override
    public boolean isLoaded() {
        // Needs the provider plus both loaded flags, so it is false before any load.
        return adapter != null && super.isLoaded() && adapter.isLoaded();
    }

    @Override
    public void show() {
        if (adapter != null) {
            // show does nothing when load has not created a provider.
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
        return "admob";
    }

    @Override
    public String getAdType() {
        return "interstitial";
    }
}
