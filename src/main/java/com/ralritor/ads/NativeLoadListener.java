/*
 * Passes the native ad SDK's listener calls on to a NativeLoadTask. Errors become AdFailure
 * reports. A load stores the ad on the task's adapter, caches the adapter by placement, then
 * builds the view and attaches it on the main thread through NativeAddViewRunnable. The first
 * logged impression drops the cache entry. Every report to the task's callback is skipped when
 * that callback is null.
 */
package com.ralritor.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.adcore.AdFailure;
import com.ralritor.adcore.NativeAdViewIds;

/**
 * Receives native ad events, stores the ad on the adapter and renders it into the task's
 * container.
 */
public class NativeLoadListener implements NativeAdListener {
    public final NativeLoadTask loadTask;
    public final NativeAd nativeAd;

    public NativeLoadListener(NativeLoadTask loadTask, NativeAd nativeAd) {
        this.loadTask = loadTask;
        this.nativeAd = nativeAd;
    }


    @Override
    public void onMediaDownloaded(Ad ad) {
        if (loadTask.callback != null)
            loadTask.callback.onMediaDownloaded(ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (loadTask.callback != null)
            loadTask.callback.onAdFailed(new AdFailure(adError.getErrorMessage(), String.valueOf(adError.getErrorCode())));
        // The failed ad is destroyed once the callback has been told, so the callback must not
        // keep using it.
        nativeAd.destroy();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only a NativeAd is stored on the adapter; any other Ad type is still cached and reported
        // as loaded below.
        if (ad instanceof NativeAd) {
            loadTask.adapter.setNativeAd(loadTask.adapter, (NativeAd) ad);
        }
        // The adapter is cached under getPlacementId, while onLoggingImpression removes it under
        // getPlacementIdForLog. The two must give the same key for the removal to find this entry.
        AdAdapterCache.getInstance().put(loadTask.adapter.getPlacementId(loadTask.adapter), loadTask.adapter);

        // onAdLoaded is reported before rendering. A caller can therefore get onAdLoaded followed
        // by onAdFailed with code "-1" when resources are missing or no view is built.
        if (loadTask.callback != null) loadTask.callback.onAdLoaded(ad);
        NativeAdViewIds resources = loadTask.adapter.findNativeResources(loadTask.adapter, loadTask.extras);
        if (null == resources) {
            if (loadTask.callback != null)
                loadTask.callback.onAdFailed(new AdFailure("no native res", "-1"));
            return;
        }
        // The view is built here; only attaching it to the container is handed to AdExecutor.
        View adView = loadTask.adapter.renderNativeView(loadTask.adapter, loadTask.context, loadTask.adapter.getNativeAd(loadTask.adapter), resources);
        if (null == adView) {
            if (loadTask.callback != null)
                loadTask.callback.onAdFailed(new AdFailure("native res -> view is null", "-1"));
            return;
        }
        // Runs at once or is posted, depending on the calling thread, as
        // AdExecutor.runOnMainThread decides.
        AdExecutor.runOnMainThread(new NativeAddViewRunnable(this, adView));
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (loadTask.callback != null)
            loadTask.callback.onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The first impression removes this placement's cache entry.
        AdAdapterCache.getInstance().remove(loadTask.adapter.getPlacementIdForLog(loadTask.adapter));
        if (loadTask.callback != null)
            loadTask.callback.onAdImpression();
    }

}
