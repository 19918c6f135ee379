/*
 * Builds the fixed per-format lists of ad sources and turns one source/format pair into a concrete
 * ad object. Each list builder returns a new list holding AD_SOURCE_ADMOB, AD_SOURCE_FACEBOOK,
 * AD_SOURCE_MOPUB and AD_SOURCE_VUNGLE in that same order, paired with one AdFormat.
 * createInitSources wraps the same four sources in init-request entries. A SourcePair taken from
 * one of these lists can be passed to createAdapter, which picks the class by source first and
 * then by format. No state is kept between calls.
 */
package com.ralritor.mediation2;

import java.util.ArrayList;
import java.util.List;

import mediation.AdFormat;
import mediation.AdSource;
import mediation.*;

public class AdSourceFactory {

    /**
     * Each entry sets only its ad source, and every other field of the built AdSourceInstance
     * keeps the builder's default. The list is new on each call, so changing it affects no other
     * caller.
     */
    public static List<Blend$InitRequest.AdSourceInstance> createInitSources() {
        List<Blend$InitRequest.AdSourceInstance> sources = new
                ArrayList<>();
        sources.add(Blend$InitRequest.AdSourceInstance
                .newBuilder()
                .setAdSource(AdSource.AD_SOURCE_ADMOB)
                .build());
        sources.add(Blend$InitRequest.AdSourceInstance
                .newBuilder()
                .setAdSource(AdSource.AD_SOURCE_FACEBOOK)
                .build());
        sources.add(Blend$InitRequest.AdSourceInstance
                .newBuilder()
                .setAdSource(AdSource.AD_SOURCE_MOPUB)
                .build());
        sources.add(Blend$InitRequest.AdSourceInstance
                .newBuilder()
                .setAdSource(AdSource.AD_SOURCE_VUNGLE)
                .build());
        return sources;
    }

    /**
     * Returns a new mutable list on each call. BlendAds stores the result and reuses it.
     */
    public static List<SourcePair> createInterstitialSources() {
        List<SourcePair> sources = new ArrayList<>();
        sources.add(new SourcePair(AdSource.AD_SOURCE_ADMOB, AdFormat
                .AD_FORMAT_INTERSTITIAL));
        sources.add(new SourcePair(AdSource.AD_SOURCE_FACEBOOK, AdFormat
                .AD_FORMAT_INTERSTITIAL));
        sources.add(new SourcePair(AdSource.AD_SOURCE_MOPUB, AdFormat
                .AD_FORMAT_INTERSTITIAL));
        sources.add(new SourcePair(AdSource.AD_SOURCE_VUNGLE, AdFormat
                .AD_FORMAT_INTERSTITIAL));
        return sources;
    }

    /**
     * Same four sources and order as the interstitial list, each paired with AD_FORMAT_NATIVE.
     * createAdapter gives null for the AD_SOURCE_VUNGLE entry of this list, so only three of the
     * four pairs yield an adapter.
     */
    public static List<SourcePair> createNativeSources() {
        List<SourcePair> sources = new ArrayList<>();
        sources.add(new SourcePair(AdSource.AD_SOURCE_ADMOB, AdFormat
                .AD_FORMAT_NATIVE));
        sources.add(new SourcePair(AdSource.AD_SOURCE_FACEBOOK, AdFormat
                .AD_FORMAT_NATIVE));
        sources.add(new SourcePair(AdSource.AD_SOURCE_MOPUB, AdFormat
                .AD_FORMAT_NATIVE));
        sources.add(new SourcePair(AdSource.AD_SOURCE_VUNGLE, AdFormat
                .AD_FORMAT_NATIVE));
        return sources;
    }

    /**
     * Banner pairs for the four sources; createAdapter maps every one of them to a class.
     */
    public static List<SourcePair> createBannerSources() {
        List<SourcePair> sources = new ArrayList<>();
        sources.add(new SourcePair(AdSource.AD_SOURCE_ADMOB, AdFormat
                .AD_FORMAT_BANNER));
        sources.add(new SourcePair(AdSource.AD_SOURCE_FACEBOOK, AdFormat
                .AD_FORMAT_BANNER));
        sources.add(new SourcePair(AdSource.AD_SOURCE_MOPUB, AdFormat
                .AD_FORMAT_BANNER));
        sources.add(new SourcePair(AdSource.AD_SOURCE_VUNGLE, AdFormat
                .AD_FORMAT_BANNER));
        return sources;
    }

    /**
     * Rewarded-video pairs; each of the four maps to a rewarded class in createAdapter.
     */
    public static List<SourcePair> createRewardedSources() {
        List<SourcePair> sources = new ArrayList<>();
        sources.add(new SourcePair(AdSource.AD_SOURCE_ADMOB, AdFormat
                .AD_FORMAT_REWARDED_VIDEO));
        sources.add(new SourcePair(AdSource.AD_SOURCE_FACEBOOK, AdFormat
                .AD_FORMAT_REWARDED_VIDEO));
        sources.add(new SourcePair(AdSource.AD_SOURCE_MOPUB, AdFormat
                .AD_FORMAT_REWARDED_VIDEO));
        sources.add(new SourcePair(AdSource.AD_SOURCE_VUNGLE, AdFormat
                .AD_FORMAT_REWARDED_VIDEO));
        return sources;
    }

    /**
     * Maps a pair by source and then by format. For example, (AD_SOURCE_MOPUB, AD_FORMAT_BANNER)
     * reaches the MOPUB branch and returns a new MopubBannerAd. A new object is created on every
     * call, and the result is null when no branch matches, so callers must check it.
     */
    public static AbstractThirdPartyAd createAdapter(SourcePair pair) {
        // Switching on an enum throws NullPointerException when pair.source is null, and the inner
        // switches do the same for a null pair.format; neither is caught here.
        switch (pair.source) {
            case AD_SOURCE_ADMOB:
                switch (pair.format) {
                    case AD_FORMAT_INTERSTITIAL:
                        return new AdmobInterstitialAd();
                    case AD_FORMAT_BANNER:
                        return new AdmobBannerAd();
                    case AD_FORMAT_NATIVE:
                        return new AdmobNativeAd();
                    case AD_FORMAT_REWARDED_VIDEO:
                        return new AdmobRewardedAd();
                }
                // Reached only when the format is none of the four listed constants.
                return null;
            case AD_SOURCE_FACEBOOK:
                switch (pair.format) {
                    case AD_FORMAT_INTERSTITIAL:
                        return new FacebookInterstitialAd();
                    case AD_FORMAT_BANNER:
                        return new FacebookBannerAd();
                    case AD_FORMAT_NATIVE:
                        return new FacebookNativeAd();
                    case AD_FORMAT_REWARDED_VIDEO:
                        return new FacebookRewardedAd();
                }
                return null;
            case AD_SOURCE_MOPUB:
                switch (pair.format) {
                    case AD_FORMAT_INTERSTITIAL:
                        return new MopubInterstitialAd();
                    case AD_FORMAT_BANNER:
                        return new MopubBannerAd();
                    case AD_FORMAT_NATIVE:
                        return new MopubNativeAd();
                    case AD_FORMAT_REWARDED_VIDEO:
                        return new MopubRewardedAd();
                }
                return null;
            case AD_SOURCE_VUNGLE:
                switch (pair.format) {
                    case AD_FORMAT_INTERSTITIAL:
                        return new VungleInterstitialAd();
                    case AD_FORMAT_BANNER:
                        return new VungleBannerAd();
                    case AD_FORMAT_NATIVE:
                        // This source has no native adapter here, so the pair produced by
                        // createNativeSources ends up as null.
                        return null;
                    case AD_FORMAT_REWARDED_VIDEO:
                        return new VungleRewardedAd();
                }
                return null;
        }
        // Reached for any source constant other than the four handled above.
        return null;
    }
}
