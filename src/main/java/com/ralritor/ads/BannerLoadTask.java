/*
 * Runnable that starts one banner request. It holds the arguments of
 * FacebookBannerAdapter.loadBanner, and when run it builds an AdView for the adapter's size and
 * loads it with a BannerAdListener that reads this task's adapter, callback and group. The final
 * fields are shared with that listener and with BannerAddViewRunnable for the whole request.
 */
package com.ralritor.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.ralritor.adcore.AdCallback;
import com.ralritor.adcore.AdFailure;

public class BannerLoadTask implements Runnable {
    public final FacebookBannerAdapter adapter;
    public final AdCallback callback;
    public final boolean testMode;
    public final Context context;
    public final String placementId;
    public final ViewGroup group;

    public BannerLoadTask(FacebookBannerAdapter adapter, AdCallback callback, boolean testMode, Context context, String placementId, ViewGroup group) {
        this.adapter = adapter;
        this.callback = callback;
        this.testMode = testMode;
        this.context = context;
        this.placementId = placementId;
        this.group = group;
    }

    @Override
    public void run() {
        // A size type the adapter constructor does not map leaves adSize null, so the request
        // fails with code "0" before any AdView exists.
        if (adapter.getAdSize(this.adapter) == null) {
            if (callback != null) {
                callback.onAdFailed(new AdFailure("no relevant adSize", "0"));
            }
            return;
        }
        if (this.testMode) {
            AdInternalSettings.setTestMode(true);
        }
        AdView adView = new AdView(context, placementId, adapter.getAdSize(this.adapter));
        BannerAdListener listener = new BannerAdListener(this, adView);
        if (callback != null) {
            callback.onAdRequest(placementId);
        }
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
    }
}
