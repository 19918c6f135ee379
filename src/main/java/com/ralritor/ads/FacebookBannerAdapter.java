/*
 * Banner adapter: the constructor maps the configured size type to an SDK AdSize, and loadBanner
 * records the placement id and hands a BannerLoadTask to AdExecutor.runOnMainThread. The task's
 * listener later stores the loaded view through setBannerView, and isLoaded and destroy read that
 * stored view. The static accessors let BannerLoadTask and BannerAdListener reach the fields.
 */
package com.ralritor.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ralritor.adcore.AdCallback;
import com.ralritor.adcore.AdConfig;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.adcore.AdSizeType;

public class FacebookBannerAdapter extends BaseAdapter {
    public AdView bannerView;
    public AdSize adSize;

    public FacebookBannerAdapter(AdConfig config) {
        AdSizeType adSizeType = config.getAdSizeType();
        // A null or unmatched size type leaves adSize null, which BannerLoadTask reports as a
        // failure.
        if(adSizeType != null) {
            if (adSizeType == AdSizeType.BANNER_50)
                adSize = AdSize.BANNER_HEIGHT_50;
            else if (adSizeType == AdSizeType.BANNER_90)
                adSize = AdSize.BANNER_HEIGHT_90;
            else if (adSizeType == AdSizeType.RECTANGLE_250)
                adSize = AdSize.RECTANGLE_HEIGHT_250;
        }
    }

    @Override
    public void loadBanner(final Context context, final String placementId, final ViewGroup group, final AdCallback callback, final boolean testMode) {
        this.placementId = placementId;
        AdExecutor.runOnMainThread(new BannerLoadTask(this, callback, testMode, context, placementId, group));
    }

    @Override
    public void onViewAttached(ViewGroup group, View viewAttached, AdCallback callback) {

    }

    @Override
    public boolean isLoaded() {
        // False until a banner has loaded, and false again once the SDK marks it invalidated.
        return bannerView != null && !bannerView.isAdInvalidated();
    }

    @Override
    public void destroy() {
        // The cache entry goes at once; the view is destroyed later by the posted runnable, which
        // reads bannerView when it runs.
        AdAdapterCache.getInstance().remove(placementId);
        if (bannerView != null) {
            AdExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    bannerView.destroy();
                }
            });
        }
    }

    // static
    public static AdSize getAdSize(FacebookBannerAdapter adapter) {
        return adapter.adSize;
    }

    public static AdView setBannerView(FacebookBannerAdapter adapter, AdView bannerView) {
        adapter.bannerView = bannerView;
        return bannerView;
    }

    public static AdView getBannerView(FacebookBannerAdapter adapter) {
        return adapter.bannerView;
    }

    public static String getPlacementId(FacebookBannerAdapter adapter) {
        return adapter.placementId;
    }

    public static String getPlacementIdForLog(FacebookBannerAdapter adapter) {
        return adapter.placementId;
    }

}
