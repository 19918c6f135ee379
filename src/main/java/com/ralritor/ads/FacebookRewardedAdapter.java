/*
 * Rewarded-video adapter: loadRewarded records the placement id and context, then posts a runnable
 * that destroys any earlier ad, puts a new RewardedVideoAd in the field and starts its load with a
 * listener. The listener forwards SDK events, including completion and close, to the callback, and
 * on load it adds this adapter to AdAdapterCache. Impression and destroy remove it again. show,
 * isLoaded and destroy read the field, so they act on the latest ad created.
 */
package com.ralritor.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.ralritor.adcore.AdCallback;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.adcore.AdFailure;

public class FacebookRewardedAdapter extends BaseAdapter {
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Kept from loadRewarded because the posted runnable builds the ad from getContext, not from
     * its own argument.
     */
    public Context context;

    @Override
    public void onViewAttached(ViewGroup viewGroup, View view, AdCallback adCallback) {

    }

    @Override
    public void show(AdCallback callback) {
        // Unlike the base class, show leaves the cache entry alone; the entry goes on impression
        // or destroy. If the check fails, nothing is shown and no callback is made.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void loadRewarded(final Context context, final String placementId, final AdCallback callback, boolean testMode) {
        this.placementId = placementId;
        this.context = context;
        AdExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (testMode) {
                    AdInternalSettings.setTestMode(true);
                }
                // Unlike the other adapters, this call also sets test mode to false when testMode
                // is false, so the setting follows each rewarded load.
                AdInternalSettings.setTestMode(testMode);
                // An earlier ad is destroyed before the field takes this one. destroy() reads the
                // field, so it acts on the latest ad; onError destroys the ad that failed.
                if (rewardedVideoAd != null) {
                    rewardedVideoAd.destroy();
                }
                // The field is assigned before the load starts, so the load and config calls below
                // reach this new instance through getRewardedVideoAd.
                rewardedVideoAd = new RewardedVideoAd(getContext(FacebookRewardedAdapter.this), placementId);
                RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // 处理错误
                        if (callback != null) {
                            callback.onAdFailed(new AdFailure(adError.getErrorMessage(), String.valueOf(adError.getErrorCode())));
                        }
                        ad.destroy();

                    }


                    @Override
                    public void onAdLoaded(Ad ad) {
                        // 广告加载完成，现在展示广告是安全的。

                        if (ad instanceof RewardedVideoAd) {
                            // Stores the loaded ad through the setter. A non-RewardedVideoAd is
                            // not stored, but the adapter is still cached and the callback still
                            // runs.
                            setRewardedVideoAd(FacebookRewardedAdapter.this, (RewardedVideoAd) ad);
                        }
                        // Uses the same placementId that getPlacementId returns, so the removals
                        // on impression and destroy find this entry.
                        AdAdapterCache.getInstance().put(getPlacementIdForLog(FacebookRewardedAdapter.this), FacebookRewardedAdapter.this);

                        if (callback != null) callback.onAdLoaded(ad);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // 广告点击回传
                        if (callback != null)
                            callback.onAdClicked();
                    }

                    // Impression removes the cache entry before the callback is told.
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // 广告展示回传.
                        AdAdapterCache.getInstance().remove(getPlacementId(FacebookRewardedAdapter.this));
                        if (callback != null)
                            callback.onAdImpression();
                    }

                    // Completion and close go to separate callbacks, and neither changes the
                    // cache.
                    @Override
                    public void onRewardedVideoCompleted() {
                        // 视频完成回传.
                        if (callback != null)
                            callback.onRewardedVideoCompleted();
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                        // 关闭广告回传.
                        if (callback != null)
                            callback.onAdClosed();
                    }

                };
                // loadAd starts before onAdRequest is reported, which is the reverse of the order
                // in the other adapters.
                getRewardedVideoAd(FacebookRewardedAdapter.this).loadAd(
                        getRewardedVideoAd(FacebookRewardedAdapter.this).buildLoadAdConfig()
                                .withAdListener(rewardedVideoAdListener)
                                .build());
                if (callback != null) {
                    callback.onAdRequest(placementId);
                }
            }
        });

    }

    @Override
    public boolean isLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated();
    }

    @Override
    public void destroy() {
        // The cache entry is removed at once, before the posted destroy runs.
        AdAdapterCache.getInstance().remove(placementId);
        if (rewardedVideoAd != null) {
            AdExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Destroys whatever the field holds when the runnable runs, which can be a
                    // newer ad than the one seen by the null check.
                    getRewardedVideoAd(FacebookRewardedAdapter.this).destroy();
                }
            });
        }
    }

    // static
    public static RewardedVideoAd getRewardedVideoAd(FacebookRewardedAdapter adapter) {
        return adapter.rewardedVideoAd;
    }

    public static RewardedVideoAd setRewardedVideoAd(FacebookRewardedAdapter adapter, RewardedVideoAd rewardedVideoAd) {
        adapter.rewardedVideoAd = rewardedVideoAd;
        return adapter.rewardedVideoAd;
    }

    public static Context getContext(FacebookRewardedAdapter adapter) {
        return adapter.context;
    }

    public static String getPlacementId(FacebookRewardedAdapter adapter) {
        return adapter.placementId;
    }

    public static String getPlacementIdForLog(FacebookRewardedAdapter adapter) {
        return adapter.placementId;
    }

}
