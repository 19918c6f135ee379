/*
 * Receives the SDK events for one banner request made by BannerLoadTask and forwards them to the
 * task's callback. On load it stores the view on the adapter, registers the adapter in
 * AdAdapterCache, notifies the callback and then posts BannerAddViewRunnable to put the view in
 * the container. On impression it removes the cache entry, and on error it destroys the view it
 * was built with.
 */
package com.ralritor.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.adcore.AdFailure;

public class BannerAdListener implements AdListener {
    public final BannerLoadTask loadTask;
    public final AdView adView;

    public BannerAdListener(BannerLoadTask loadTask, AdView adView) {
        this.loadTask = loadTask;
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (loadTask.callback != null) {
            loadTask.callback.onAdFailed(new AdFailure(adError.getErrorMessage(), String.valueOf(adError.getErrorCode())));
        }
        adView.destroy();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only an AdView is stored, but the cache entry and callback still happen for any Ad type.
        if (ad instanceof AdView) {
            loadTask.adapter.setBannerView(loadTask.adapter, (AdView) ad);
        }
        AdAdapterCache.getInstance().put(loadTask.adapter.getPlacementId(loadTask.adapter), loadTask.adapter);
        if (loadTask.callback != null) loadTask.callback.onAdLoaded(ad);
        AdExecutor.runOnMainThread(new BannerAddViewRunnable(this));
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (loadTask.callback != null)
            loadTask.callback.onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdAdapterCache.getInstance().remove(loadTask.adapter.getPlacementIdForLog(loadTask.adapter));
        if (loadTask.callback != null)
            loadTask.callback.onAdImpression();
    }

}
