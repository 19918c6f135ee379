/*
 * Loads a native ad through a provider from FacebookLoader, passing the container and options set
 * on the base class together with this ad and the library's debug flag. The provider is created on
 * the first load and kept for later loads, and destroy releases it.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdProvider;

public class FacebookNativeAd extends AbstractThirdPartyAd {

    public AdProvider adapter;

    /**
     * The provider is reused across loads. A null from FacebookLoader means the reflected call
     * failed, and that is reported through failNoJar.
     */
    @Override
    public void load(Context context, final String instanceId) {
        // super.load runs first, so the base class is set up even when the provider is missing and
        // failNoJar reports the failure.
        super.load(context, instanceId);
        if (adapter == null)
            adapter = FacebookLoader.createNativeAdapter();
        if (adapter == null) {
            failNoJar();
        } else
            adapter.loadNative(context, instanceId, getAdContainer(),
                    getAdOptions(), this,
                    AdRequestLib.getInstance().isDebug());
    }

    @Override
    public boolean isLoaded() {
        // Loaded only when the provider exists and both states agree.
        return adapter != null && super.isLoaded() && adapter.isLoaded();
    }

    @Override
    public void destroy() {
        // The provider is released first, then the base cleanup.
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
        return "native";
    }

}
