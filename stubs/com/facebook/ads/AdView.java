/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdLoader loader = new AdLoader(this);

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd(LoadAdConfig config) {
        loader.load(config);
    }

    public boolean isAdInvalidated() {
        // Only destroy sets this in the stub; the real SDK also reports ads that have expired as
        // invalidated.
        return loader.destroyed;
    }

    @Override
    public void destroy() {
        loader.destroyed = true;
    }
}
