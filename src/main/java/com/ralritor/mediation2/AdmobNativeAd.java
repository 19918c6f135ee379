/*
 * Loads a native ad through a provider obtained from AdmobLoader, creating it on the first load
 * and reusing it afterwards; a missing provider ends the load through failNoJar. isLoaded needs
 * both the base flag and the provider's own state, and destroy releases the provider before the
 * base cleanup.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdProvider;

/** AdMob native ad, through the adapter AdmobLoader finds. */
public class AdmobNativeAd extends AbstractThirdPartyAd {
    public AdProvider adapter;

    @Override
    public void load(Context context, String adSourceId) {
        super.load(context, adSourceId);
        if (adapter == null) {
            adapter = AdmobLoader.createNativeAdapter();
        }
        if (adapter == null) {
            failNoJar();
            return;
        }
        // The container and options set on the base class are passed along with this ad and the
        // library's debug flag.
        adapter.loadNative(context, adSourceId, getAdContainer(), getAdOptions(), this,
                AdRequestLib.getInstance().isDebug());
    }

    @Override
    public boolean isLoaded() {
        return adapter != null && super.isLoaded() && adapter.isLoaded();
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
        return "native";
    }
}
