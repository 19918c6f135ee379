/*
 * Interstitial adapter: loadInterstitial records the placement id and posts a runnable that
 * creates an InterstitialAd, attaches a listener, reports onAdRequest and starts the load. The
 * listener forwards SDK events to the callback, stores the loaded ad in the interstitialAd field
 * and adds this adapter to AdAdapterCache. Impression, show and destroy take the adapter out
 * again. isLoaded, show and destroy all work on the stored field, so they act on the last ad that
 * loaded.
 */
package com.ralritor.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.ralritor.adcore.AdCallback;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.adcore.AdFailure;

public class FacebookInterstitialAdapter extends BaseAdapter {
    public InterstitialAd interstitialAd;

    @Override
    public void loadInterstitial(final Context context, final String placementId, final AdCallback callback, boolean testMode) {
        // Set before the runnable is posted, so getPlacementId in the listener and destroy see
        // this id.
        this.placementId = placementId;
        AdExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (testMode) {
                    AdInternalSettings.setTestMode(true);
                }
                // A local ad, not the field: onError destroys this instance, and the field is set
                // only when the load succeeds.
                final InterstitialAd interstitialAd = new InterstitialAd(context, placementId);
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        if (callback != null) {
                            callback.onAdFailed(new AdFailure(adError.getErrorMessage(), String.valueOf(adError.getErrorCode())));
                        }
                        interstitialAd.destroy();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                        if (ad instanceof InterstitialAd) {
                            // Stores the ad the SDK returned. An Ad of another type is not stored,
                            // but the adapter is still cached and the callback still runs.
                            setInterstitialAd(FacebookInterstitialAdapter.this, (InterstitialAd) ad);
                        }
                        AdAdapterCache.getInstance().put(getPlacementId(FacebookInterstitialAdapter.this), FacebookInterstitialAdapter.this);
                        if (callback != null) callback.onAdLoaded(ad);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        if (callback != null)
                            callback.onAdClicked();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Impression takes the adapter out of the cache before the callback is
                        // told, as the banner listener does.
                        AdAdapterCache.getInstance().remove(getPlacementIdForLog(FacebookInterstitialAdapter.this));
                        if (callback != null)
                            callback.onAdImpression();
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                        if (callback != null) callback.onAdDisplayed();
                    }

                    // Dismissal maps to onAdClosed and leaves the cache unchanged.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        if (callback != null) callback.onAdClosed();
                    }

                };
                if (callback != null) {
                    callback.onAdRequest(placementId);
                }
                // The listener is attached through the load config, so the callbacks above belong
                // to this one load.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

            }
        });
    }

    @Override
    public void onViewAttached(ViewGroup viewGroup, View view, AdCallback adCallback) {

    }

    @Override
    public void show(AdCallback callback) {
        // super.show removes the cache entry before the ad is shown, whether or not the check
        // below passes.
        super.show(callback);
        // Same test as isLoaded. If it fails, show() does nothing and makes no callback.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            interstitialAd.show();
        }
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated();
    }

    @Override
    public void destroy() {
        // The cache entry is removed at once; the SDK ad is destroyed by the posted runnable,
        // which reads the field when it runs.
        AdAdapterCache.getInstance().remove(placementId);
        if (interstitialAd != null) {
            AdExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.destroy();
                }
            });
        }
    }

    // static
    public static InterstitialAd getInterstitialAd(FacebookInterstitialAdapter adapter) {
        return adapter.interstitialAd;
    }

    public static InterstitialAd setInterstitialAd(FacebookInterstitialAdapter adapter, InterstitialAd interstitialAd) {
        adapter.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    public static String getPlacementId(FacebookInterstitialAdapter adapter) {
        return adapter.placementId;
    }

    public static String getPlacementIdForLog(FacebookInterstitialAdapter adapter) {
        return adapter.placementId;
    }

}
