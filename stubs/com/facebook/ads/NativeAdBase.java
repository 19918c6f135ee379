/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { NONE, ALL }

    private final String placementId;
    private final AdLoader loader = new AdLoader(this);
    private View registered;

    NativeAdBase(Context context, String placementId) {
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

    public boolean isAdLoaded() {
        return loader.loaded;
    }

    public boolean isAdInvalidated() {
        return loader.destroyed;
    }

    public String getAdvertiserName() {
        // This and the other text getters return fixed text here, where the real ad returns what
        // the network served.
        return "Advertiser";
    }

    public String getAdBodyText() {
        return "Ad";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Clicks on the given views are reported as ad clicks. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        registered = view;
        // Only clicks are wired; this stub never reports onLoggingImpression, which the real SDK
        // logs once the ad is seen.
        for (View v : clickableViews) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    if (loader.listener != null) {
                        loader.listener.onAdClicked(NativeAdBase.this);
                    }
                }
            });
        }
    }

    public void unregisterView() {
        // The click listeners set above stay attached; the real SDK removes its interaction
        // handling.
        registered = null;
    }

    @Override
    public void destroy() {
        loader.destroyed = true;
    }
}
