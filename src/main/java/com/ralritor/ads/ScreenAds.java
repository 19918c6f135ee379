/*
 * load asks a fresh BlendAds to fetch a native ad into the activity's ad container and an
 * interstitial, each only when its placement id is set. A result is stored in its field only if
 * release has not run yet, and showInterstitial uses up the interstitial once. Call load once the
 * activity has its adContainer, and call release when the screen goes away. A result that arrives
 * after release is destroyed at once instead of kept.
 */
package com.ralritor.ads;

import com.ralritor.adcore.AdExtra;
import com.ralritor.callback.InterstitialCallback;
import com.ralritor.callback.NativeCallback;
import com.ralritor.mediation2.AbstractThirdPartyAd;
import com.ralritor.mediation2.BlendAds;

import co.ralritor.base.BaseActivity;

/**
 * The ads of one screen: a native ad in the screen's ad container and, when the screen takes
 * one, a preloaded interstitial. Loads run in the background; the screen is told through its own
 * hooks only when an ad has loaded, so without an ad it goes on as it would.
 */
public class ScreenAds {
    private final BaseActivity<?> activity;
    private AbstractThirdPartyAd nativeAd;
    private AbstractThirdPartyAd interstitial;
    /**
     * Once true it stays true, so this instance never keeps an ad again.
     */
    private boolean released;

    public ScreenAds(BaseActivity<?> activity) {
        this.activity = activity;
    }

    public void load() {
        // Before the SDK has started nothing is requested; a later call can try again.
        if (!AdSetup.isStarted()) {
            return;
        }
        // A new BlendAds for each load call. It is not kept, so nothing here can cancel a load
        // that is already under way.
        BlendAds manager = new BlendAds();
        String nativeId = AdSetup.placement(AdSetup.KEY_NATIVE_PLACEMENT);
        // Needs both a container on the screen and a configured id; if either is missing, only the
        // native ad is skipped.
        if (activity.adContainer != null && !nativeId.isEmpty()) {
            manager.loadNative(activity, nativeId, activity.adContainer,
                    new AdExtra[]{AdSetup.nativeViewIds()}, new NativeCallback() {
                        @Override
                        public void onAdLoaded(AbstractThirdPartyAd ad) {
                            if (released) {
                                ad.destroy();
                                return;
                            }
                            nativeAd = ad;
                            // Both screen hooks are optional; a null from either factory skips
                            // that step.
                            BaseActivity.AdCallback callback = activity.createAdCallback();
                            if (callback != null) {
                                callback.onAdVisible();
                            }
                            BaseActivity.VisibilityTask task = activity.createVisibilityTask();
                            if (task != null) {
                                task.run();
                            }
                        }

                        @Override
                        public void onAdFailed(String reason) {
                        }

                        @Override
                        public void onAdClicked(AbstractThirdPartyAd ad) {
                        }

                        @Override
                        public void onAdShown(AbstractThirdPartyAd ad) {
                        }

                        @Override
                        public void onAdClosed(AbstractThirdPartyAd ad) {
                        }
                    });
        }
        String interstitialId = AdSetup.placement(AdSetup.KEY_INTERSTITIAL_PLACEMENT);
        // createInterstitialCallback is called here only to see whether the screen takes an
        // interstitial. It is called again on load to get the callback that is actually used.
        if (!interstitialId.isEmpty() && activity.createInterstitialCallback() != null) {
            manager.loadInterstitial(activity, interstitialId, new InterstitialCallback() {
                @Override
                public void onAdLoaded(AbstractThirdPartyAd ad) {
                    if (released) {
                        ad.destroy();
                        return;
                    }
                    interstitial = ad;
                    BaseActivity.InterstitialCallback callback = activity.createInterstitialCallback();
                    if (callback != null) {
                        callback.onReady();
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                }

                @Override
                public void onAdClicked(AbstractThirdPartyAd ad) {
                }

                @Override
                public void onAdShown(AbstractThirdPartyAd ad) {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }
    }

    /** Shows the preloaded interstitial once, if one has loaded. */
    public void showInterstitial() {
        // The field is cleared before showing, so a second call, or a call after a failed isLoaded
        // check, shows nothing until another load completes.
        AbstractThirdPartyAd ad = interstitial;
        interstitial = null;
        if (ad != null && ad.isLoaded()) {
            ad.show();
        }
    }

    public void release() {
        // Set before destroying, so results that arrive later are destroyed by the load callbacks
        // rather than stored.
        released = true;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
    }
}
