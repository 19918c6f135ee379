/*
 * Offers one call per ad format that assembles a BlendAdRequest.Builder with that format's
 * sources, id and ad type, plus a slot config tagged "inApp" for all but interstitials, then
 * starts it with load. Each call creates an AdRequestListener that turns request results into
 * calls on the format's callback: success delivers the pipeline's best ad, failure a text summary
 * from formatEvents, and click, show and close events are forwarded. Every call builds a new
 * builder, so its loadState starts at 0 and BlendAdRequest's already-loading check never spans two
 * calls made here.
 */
package com.ralritor.mediation2;

import android.content.Context;
import android.view.ViewGroup;

import com.ralritor.adcore.AdExtra;
import com.ralritor.adcore.AdSizeType;
import com.ralritor.callback.BannerCallback;
import com.ralritor.callback.InterstitialCallback;
import com.ralritor.callback.NativeCallback;
import com.ralritor.callback.RewardedVideoCallback;
import com.ralritor.callback.SizedAdCallback;

import java.util.List;

/**
 * Entry point for each ad format. Each source list is built on the first request and kept, so
 * later requests of that format reuse the same list, including any edits made to these public
 * fields.
 */
public class BlendAds {

    /**
     * Null until the first request of that format; the factory is called again on a later request
     * only if it returned null.
     */
    public List<SourcePair> interstitialSources;
    public List<SourcePair> bannerSources;
    public List<SourcePair> nativeSources;
    public List<SourcePair> rewardedSources;

    public BlendAds() {
    }

    /**
     * Interstitial request, ad type 4. It uses no slot config and no container.
     */
    public void loadInterstitial(Context context,
                                 String tag,
                                 final InterstitialCallback callback) {
        if (interstitialSources == null)
            interstitialSources = AdSourceFactory.createInterstitialSources();
        // ad type 4: interstitial
        BlendAdRequest.Builder builder = new BlendAdRequest.Builder(context)
                .setSources(interstitialSources)
                .setInstanceId(tag)
                .setAdType(4)
                .setListener(new AdRequestListener() {
                    // Progress events are ignored for every format.
                    @Override
                    public void onEvent(String source, String message, int...
                            position) {
                    }

                    // Only the pipeline's best ad is delivered. If getBestAd returns null, the
                    // callback hears neither loaded nor failed.
                    @Override
                    public void onRequestSuccess(AdRequestManager
                                                         pipeline, List<AdInstanceInfo>
                                                         list) {
                        AbstractThirdPartyAd ad = pipeline
                                .getBestAd();
                        if (ad != null && callback != null)
                            callback.onAdLoaded(ad);
                    }

                    // The failure text lists every attempt, built by formatEvents.
                    @Override
                    public void onRequestFailed(List<AdInstanceInfo>
                                                        list) {
                        // Validation, preload and waterfall failures all arrive here, so the text
                        // may hold one synthetic entry rather than real attempts.
                        if (callback != null)
                            callback.onAdFailed(formatEvents(list));
                    }

                    // Interstitials have no reward, so this event is dropped.
                    @Override
                    public void onRewarded(AbstractThirdPartyAd ad) {
                    }

                    @Override
                    public void onAdClicked(AbstractThirdPartyAd ad) {
                        if (callback != null)
                            callback.onAdClicked(ad);
                    }

                    // An impression arrives here as onAdShown through BlendAdRequest's mapping.
                    @Override
                    public void onAdShown(AbstractThirdPartyAd ad) {
                        if (callback != null) {
                            callback.onAdShown(ad);
                        }
                    }

                    // The interstitial close callback takes no ad argument, unlike banner and
                    // native.
                    @Override
                    public void onAdClosed(AbstractThirdPartyAd ad) {
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }
                });
        // Returns at once; the callback is invoked later from the listener, including for
        // validation failures, whose listener call is posted.
        builder.build().load();
    }

    /**
     * Banner request, ad type 1, tagged "inApp". The container and size are passed on so the
     * adapter can place the view.
     */
    public void loadBanner(Context context,
                           String tag,
                           final ViewGroup adContainer,
                           final AdSizeType adSize,
                           final BannerCallback callback) {
        if (bannerSources == null)
            bannerSources = AdSourceFactory.createBannerSources();
        // A fresh config per call, so the "inApp" tag set here does not reach any other request.
        AdSlotConfig slotConfig = new AdSlotConfig();
        slotConfig.setTag("inApp");
        // ad type 1: banner
        BlendAdRequest.Builder builder = new BlendAdRequest.Builder(context)
                .setSources(bannerSources)
                .setSlotConfig(slotConfig)
                .setInstanceId(tag)
                .setAdContainer(adContainer)
                .setAdSize(adSize)
                .setAdType(1)
                .setListener(new AdRequestListener() {
                    @Override
                    public void onEvent(String source, String message, int... position) {
                    }

                    @Override
                    public void onRequestSuccess(AdRequestManager pipeline,
                                                 List<AdInstanceInfo> list) {
                        // The attempt list delivered with success is not passed to the callback by
                        // any format.
                        AbstractThirdPartyAd ad = pipeline
                                .getBestAd();
                        // callback may be null; every forward checks it.
                        if (ad != null && callback != null)
                            callback.onAdLoaded(ad);
                    }

                    @Override
                    public void onRequestFailed(List<AdInstanceInfo> list) {
                        if (callback != null)
                            callback.onAdFailed(formatEvents(list));
                    }

                    // Banners drop the reward event as interstitials do.
                    @Override
                    public void onRewarded(AbstractThirdPartyAd ad) {
                    }

                    @Override
                    public void onAdClicked(AbstractThirdPartyAd ad) {
                        if (callback != null)
                            callback.onAdClicked(ad);
                    }

                    @Override
                    public void onAdShown(AbstractThirdPartyAd ad) {
                        if (callback != null) {
                            callback.onAdShown(ad);
                        }
                    }

                    @Override
                    public void onAdClosed(AbstractThirdPartyAd ad) {
                        if (callback != null) {
                            callback.onAdClosed(ad);
                        }
                    }
                });
        builder.build().load();
    }

    /**
     * Native request, ad type 2. The options are forwarded as ad extras together with the
     * container.
     */
    public void loadNative(Context ctx,
                           String slotInstanceId,
                           ViewGroup adContainer,
                           AdExtra[] options,
                           final NativeCallback callback) {
        if (nativeSources == null)
            nativeSources = AdSourceFactory.createNativeSources();
        // The setter order differs between formats but does not matter, since each setter only
        // stores a field.
        AdSlotConfig slotConfig = new AdSlotConfig();
        slotConfig.setTag("inApp");
        // ad type 2: native
        BlendAdRequest.Builder builder = new BlendAdRequest.Builder(ctx)
                .setSources(nativeSources)
                .setInstanceId(slotInstanceId)
                .setAdType(2)
                .setAdContainer(adContainer)
                .setAdExtras(options)
                .setSlotConfig(slotConfig)
                .setListener(new AdRequestListener() {
                    @Override
                    public void onEvent(String source, String message, int... position) {
                    }

                    @Override
                    public void onRequestSuccess(AdRequestManager pipeline,
                                                 List<AdInstanceInfo> list) {
                        AbstractThirdPartyAd ad = pipeline
                                .getBestAd();
                        if (ad != null && callback != null)
                            callback.onAdLoaded(ad);
                    }

                    @Override
                    public void onRequestFailed(List<AdInstanceInfo> list) {
                        if (callback != null)
                            callback.onAdFailed(formatEvents(list));
                    }

                    // Native ads drop the reward event too.
                    @Override
                    public void onRewarded(AbstractThirdPartyAd ad) {
                    }

                    @Override
                    public void onAdClicked(AbstractThirdPartyAd ad) {
                        if (callback != null)
                            callback.onAdClicked(ad);
                    }

                    @Override
                    public void onAdShown(AbstractThirdPartyAd ad) {
                        if (callback != null) {
                            callback.onAdShown(ad);
                        }
                    }

                    @Override
                    public void onAdClosed(AbstractThirdPartyAd ad) {
                        if (callback != null) {
                            callback.onAdClosed(ad);
                        }
                    }

                });
        builder.build().load();
    }

    /**
     * Rewarded request, ad type 3. It is the only listener that forwards onRewarded.
     */
    public void loadRewardedVideo(Context context,
                                  String tag,
                                  final RewardedVideoCallback callback) {
        if (rewardedSources == null)
            rewardedSources = AdSourceFactory.createRewardedSources();
        AdSlotConfig slotConfig = new AdSlotConfig();
        slotConfig.setTag("inApp");
        // ad type 3: rewarded video
        BlendAdRequest.Builder builder = new BlendAdRequest.Builder(context)
                .setInstanceId(tag)
                .setAdType(3)
                .setSources(rewardedSources)
                .setSlotConfig(slotConfig)
                .setListener(new AdRequestListener() {
                    @Override
                    public void onEvent(String source, String message, int... position) {
                    }

                    @Override
                    public void onRequestSuccess(AdRequestManager pipeline,
                                                 List<AdInstanceInfo> list) {
                        AbstractThirdPartyAd ad = pipeline
                                .getBestAd();
                        if (ad != null && callback != null)
                            callback.onAdLoaded(ad);
                    }

                    @Override
                    public void onRequestFailed(List<AdInstanceInfo> list) {
                        if (callback != null)
                            callback.onAdFailed(formatEvents(list));
                    }

                    @Override
                    public void onRewarded(AbstractThirdPartyAd ad) {
                        if (callback != null) {
                            callback.onRewarded(ad);
                        }
                    }

                    @Override
                    public void onAdClicked(AbstractThirdPartyAd ad) {
                        if (callback != null)
                            callback.onAdClicked(ad);
                    }

                    @Override
                    public void onAdShown(AbstractThirdPartyAd ad) {
                        if (callback != null) {
                            callback.onAdShown(ad);
                        }
                    }

                    // As with interstitials, the close callback takes no ad argument.
                    @Override
                    public void onAdClosed(AbstractThirdPartyAd ad) {
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }
                });
        builder.build().load();
    }

    public void requestAdSilently(Context context, String tag, int adWidth,
                                  int adHeight, final SizedAdCallback callback) {
    }

    public void prefetchRewarded(Context context, final String tag, final RewardedVideoCallback
            callback) {
    }

    /**
     * Builds one line per attempt, with the fields joined by "|": type label, network label,
     * instance name, price. Example: two attempts give "x|admob|a|0.5\nx|facebook|b|0.2". An empty
     * list gives an empty string.
     */
    private String formatEvents(List<AdInstanceInfo> list) {
        StringBuilder sb = new StringBuilder();
        // List order is kept, so lines appear in the order the request reported the attempts.
        for (AdInstanceInfo info : list) {
            // A newline goes only between entries, never leading or trailing.
            if (sb.length() != 0)
                sb.append("\n");
            // Each line has exactly three separators, so splitting it on "|" gives four fields as
            // long as no label or name itself contains "|".
            sb.append(info.getTypeLabel())
                    .append("|")
                    .append(info.getNetworkLabel())
                    .append("|")
                    .append(info.getInstanceName())
                    .append("|")
                    .append(info.getPrice());
        }
        return sb.toString();
    }
}
