/*
 * Runs one mediated ad request: load checks the builder's context and id, runs AdPreloader, then
 * creates a BlendAdLoader from the builder's values with a listener that maps waterfall events to
 * the builder's AdRequestListener. The builder also holds the shared state: loadState goes from 0
 * to 1 when loading starts, then to 2 on success, 3 on waterfall failure, or 4 when the overall
 * timer fires. Failures from validation, preload and the waterfall all pass through notifyFailure,
 * which tracks an event and posts the listener call. The overall timer is posted through
 * AdExecutor and cancelled on success or waterfall failure.
 */
package com.ralritor.mediation2;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.selbelia.util.BlendLog;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.adcore.AdExtra;
import com.ralritor.adcore.AdSizeType;
import com.ralritor.analytics.EventParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One instance serves one builder, and repeated load calls read and write that builder's
 * loadState, so the already-loading guard spans them.
 */
public class BlendAdRequest {
    /**
     * Overall timer for the whole waterfall, separate from each ad's own timeout.
     */
    public long timeoutMillis = 25000L;
    /**
     * Holds both the request inputs and the mutable loadState; every inner class reaches it
     * through BlendAdRequest.this.
     */
    public Builder builder;
    /**
     * Kept in one field so cancelTimeout removes exactly the Runnable that scheduleTimeout posted;
     * a new Runnable per call could not be removed.
     */
    public Runnable timeoutTask = new Runnable(){

        @Override
        public void run() {
            // With the default 25000 ms this logs "timeout 25s"; integer division drops the
            // remainder, so 25999 ms also logs 25s.
            BlendLog.w("timeout " + BlendAdRequest.this.timeoutMillis / 1000L + "s");
            // Only marks the state as 4; the listener is not called from here.
            Builder.setLoadState(BlendAdRequest.this.builder, 4);
        }
    };

    public BlendAdRequest(Builder builder) {
        this.builder = builder;
    }

    /**
     * Called only after a successful preload, once loadState is 1.
     */
    private void scheduleTimeout(long millis) {
        AdExecutor.postDelayed(this.timeoutTask, millis);
    }

    /**
     * Removing the pending task keeps a timely result at state 2 or 3 instead of letting the timer
     * overwrite it with 4.
     */
    private void cancelTimeout() {
        AdExecutor.removeCallbacks(this.timeoutTask);
    }

    /**
     * Returns after validation and the preload call; every outcome reaches the builder's listener
     * later. Each of the three early checks fails with one synthetic error entry and leaves
     * loadState unchanged.
     */
    public void load() {
        // Tracked before validation, so requests that fail early are also counted.
        Tracker.getInstance().track("blend_ad_request", new EventParam("blend_id", Builder.getAdUnitId(this.builder)), new EventParam("format", Builder.getFormat(this.builder)));
        if (Builder.getContext(this.builder) == null) {
            BlendLog.w("preload:context is null");
            this.failWithMessage("context is null");
            return;
        }
        if (TextUtils.isEmpty(Builder.getAdUnitId(this.builder))) {
            BlendLog.w("preload:blend_id is null");
            this.failWithMessage("blend_id is null");
            return;
        }
        // Only state 1 blocks, so a new load is allowed after success, failure or timeout.
        if (Builder.getLoadState(this.builder) == 1) {
            BlendLog.w("preload:" + Arrays.toString(Builder.getAdOptions(this.builder).getSlotIds()) + " | " + Builder.getAdUnitId(this.builder) + " | ads already loading");
            this.failWithMessage("already loading");
            return;
        }
        // The callback carries the rest of the flow; nothing after this call runs inside load
        // itself.
        AdPreloader.preload(Builder.getContext(this.builder), Builder.getAdUnitId(this.builder), new AdPreloader.PreloadCallback(){

            @Override
            public void onPreloadResult(boolean success, String info) {
                // The preload's info string becomes the message of the single entry that
                // failWithMessage builds.
                if (!success) {
                    BlendAdRequest.this.failWithMessage(info);
                    return;
                }
                // The loading state and timer start only after preload succeeds. A preload failure
                // leaves the state untouched.
                Builder.setLoadState(BlendAdRequest.this.builder, 1);
                BlendAdRequest.this.scheduleTimeout(BlendAdRequest.this.timeoutMillis);
                // The builder's current values are passed here, so fields reassigned on the
                // builder later are not seen by this loader.
                BlendAdLoader blendAdLoader = new BlendAdLoader(Builder.getContext(BlendAdRequest.this.builder), Builder.getAdUnitId(BlendAdRequest.this.builder), Builder.getFormat(BlendAdRequest.this.builder), Builder.getAdContainer(BlendAdRequest.this.builder), Builder.getAdSizeType(BlendAdRequest.this.builder), Builder.getAdSizes( BlendAdRequest.this.builder));
                // Ends the load on a ready waterfall or on onPlacementsLoaded, forwards
                // impression, reward, close and click to the request listener, and ignores per-ad
                // load, failure and expiry events.
                AdEventListener eventListener = new AdEventListener(){

                    @Override
                    public void onWaterfallReady(AdRequestManager manager, List<AdInstanceInfo> errors) {
                        BlendLog.d("AdRequest: onAdLoaded.");
                        // Cancelled before state 2 is set, so the timer cannot later replace
                        // success with 4.
                        BlendAdRequest.this.cancelTimeout();
                        Builder.setLoadState(BlendAdRequest.this.builder, 2);
                        if (Builder.getListener(BlendAdRequest.this.builder) != null) {
                            // The list delivered with the ready waterfall is passed on unchanged.
                            Builder.getListener(BlendAdRequest.this.builder).onRequestSuccess(manager, errors);
                        }
                    }

                    // Per-ad results change nothing here; only the waterfall-level events change
                    // loadState.
                    @Override
                    public void onAdLoaded(AbstractThirdPartyAd ad) {
                    }

                    @Override
                    public void onAdFailed(AbstractThirdPartyAd ad) {
                    }

                    @Override
                    public void onAdExpired(AbstractThirdPartyAd ad) {
                    }

                    @Override
                    public void onAdOpened(AbstractThirdPartyAd ad) {
                        BlendLog.d("AdRequest: onAdOpened.");
                    }

                    @Override
                    public void onAdLeftApplication(AbstractThirdPartyAd ad) {
                        BlendLog.d("AdRequest: onAdLeftApplication.");
                    }

                    @Override
                    public void onAdImpression(AbstractThirdPartyAd ad) {
                        BlendLog.d("AdRequest: onAdImpression.");
                        if (Builder.getListener(BlendAdRequest.this.builder) != null) {
                            // An impression reaches the request listener as onAdShown.
                            Builder.getListener(BlendAdRequest.this.builder).onAdShown(ad);
                        }
                    }

                    @Override
                    public void onRewardedVideoCompleted(AbstractThirdPartyAd ad) {
                        BlendLog.d("AdRequest: onRewardedVideoCompleted.");
                        if (Builder.getListener(BlendAdRequest.this.builder) != null) {
                            // Video completion reaches the request listener as onRewarded.
                            Builder.getListener(BlendAdRequest.this.builder).onRewarded(ad);
                        }
                    }

                    @Override
                    public void onAdClosed(AbstractThirdPartyAd ad) {
                        BlendLog.d("AdRequest: onAdClosed.");
                        if (Builder.getListener(BlendAdRequest.this.builder) != null) {
                            Builder.getListener(BlendAdRequest.this.builder).onAdClosed(ad);
                        }
                    }

                    @Override
                    public void onPlacementsLoaded(List<AdInstanceInfo> errors) {
                        // This event ends the load as a failure: endsLoad true cancels the timer
                        // and sets state 3.
                        BlendAdRequest.this.notifyFailure(errors, true);
                    }

                    @Override
                    public void onAdClicked(AbstractThirdPartyAd ad) {
                        BlendLog.d("AdRequest: onAdClicked.");
                        if (Builder.getListener(BlendAdRequest.this.builder) != null) {
                            Builder.getListener(BlendAdRequest.this.builder).onAdClicked(ad);
                        }
                    }
                };
                // Sources, listener and placement must be set before loadAd, which reads them.
                blendAdLoader.setAdSources(Builder.getInstances(BlendAdRequest.this.builder));
                blendAdLoader.setListener(eventListener);
                blendAdLoader.setPlacement(Builder.getAdOptions(BlendAdRequest.this.builder));
                // The listener and the log hear about the request before loadAd, so they see it
                // before any result.
                if (Builder.getListener(BlendAdRequest.this.builder) != null) {
                    // The event carries the slot config's tag, the ad unit id and the slot ids,
                    // the same values logged on the next line.
                    Builder.getListener(BlendAdRequest.this.builder).onEvent(Builder.getAdOptions(BlendAdRequest.this.builder).getTag(), Builder.getAdUnitId(BlendAdRequest.this.builder), Builder.getAdOptions(BlendAdRequest.this.builder).getSlotIds());
                }
                AdLogger.logOverallAd("adRequest", Builder.getAdOptions(BlendAdRequest.this.builder).getTag(), Builder.getAdUnitId(BlendAdRequest.this.builder), Builder.getAdOptions(BlendAdRequest.this.builder).getSlotIds());
                // Starts the waterfall; its results come back only through eventListener.
                blendAdLoader.loadAd();
            }
        });
    }

    /**
     * Builds one AdInstanceInfo holding the ad unit id, format and message, with an empty string
     * and zeros in the other fields, and reports it as a failure that does not end a running load.
     */
    private void failWithMessage(String message) {
        ArrayList<AdInstanceInfo> errors = new ArrayList<AdInstanceInfo>(1);
        errors.add(new AdInstanceInfo(Builder.getAdUnitId(this.builder), "", 0, Builder.getFormat(this.builder), message, 0));
        // endsLoad false matters for the "already loading" case: the refused call must not cancel
        // the running load's timer or overwrite its state 1.
        this.notifyFailure(errors, false);
    }

    /**
     * When the failure ends the running load, its timer is cancelled and state 3 is set
     * synchronously; a load refused or stopped before it started leaves both as they are. The
     * listener call is posted, so onAdError never arrives inside load().
     */
    private void notifyFailure(final List<AdInstanceInfo> errors, boolean endsLoad) {
        BlendLog.d("AdRequest: onAdError.");
        if (endsLoad) {
            this.cancelTimeout();
            Builder.setLoadState(this.builder, 3);
        }
        // Tracked synchronously, before the listener call that is posted next.
        Tracker.getInstance().track("blend_ad_request_failed", new EventParam("blend_id", Builder.getAdUnitId(this.builder)), new EventParam("format", Builder.getFormat(this.builder)), new EventParam("error_msg", this.joinErrorMessages(errors)));
        // Posting keeps the listener off the caller's stack; the list is final so the Runnable can
        // read it later.
        AdExecutor.post(new Runnable(){

            @Override
            public void run() {
                if (Builder.getListener(BlendAdRequest.this.builder) != null) {
                    Builder.getListener(BlendAdRequest.this.builder).onRequestFailed(errors);
                }
            }
        });
    }

    /**
     * Produces names joined by "|", such as "a|b|c", or an empty string for an empty list.
     */
    private String joinErrorMessages(List<AdInstanceInfo> errors) {
        StringBuilder errorMsg = new StringBuilder();
        for (AdInstanceInfo error : errors) {
            // The check is on length, not position, so an empty first name adds no separator:
            // names "" and "b" give "b".
            if (errorMsg.length() != 0) {
                errorMsg.append("|");
            }
            errorMsg.append(error.getInstanceName());
        }
        return errorMsg.toString();
    }

    /**
     * Collects request inputs through chained setters and also holds the request's loadState, so
     * one builder's state belongs to every request built from it. Only the context is set by the
     * constructor; other fields stay null or 0 until set, and load checks only the context and the
     * ad unit id.
     */
    public static class Builder {
        public Context context;
        public AdSizeType adSizeType;
        public String adUnitId;
        public int format;
        public ViewGroup adContainer;
        public AdExtra[] adSizes;
        public List<SourcePair> instances;
        /**
         * The default config lets getTag and getSlotIds be called without setAdOptions.
         */
        public AdSlotConfig adOptions = new AdSlotConfig();
        public AdRequestListener listener;
        /**
         * Values used by BlendAdRequest: 0 new, 1 loading, 2 waterfall ready, 3 failed, 4 timed
         * out.
         */
        public int loadState;

        public Builder(Context context) {
            this.context = context;
            this.loadState = 0;
        }

        /**
         * This id is what load checks for emptiness and what is tracked as blend_id.
         */
        public Builder setInstanceId(String blendId) {
            this.adUnitId = blendId;
            return this;
        }

        public Builder setAdContainer(ViewGroup adContainer) {
            this.adContainer = adContainer;
            return this;
        }

        public Builder setAdSize(AdSizeType adSizeType) {
            this.adSizeType = adSizeType;
            return this;
        }

        public Builder setAdExtras(AdExtra[] adSizes) {
            this.adSizes = adSizes;
            return this;
        }

        /**
         * BlendAds passes 1 for banner, 2 for native, 3 for rewarded video and 4 for interstitial.
         */
        public Builder setAdType(int format) {
            this.format = format;
            return this;
        }

        public Builder setSlotConfig(AdSlotConfig adOptions) {
            this.adOptions = adOptions;
            return this;
        }

        public Builder setSources(List<SourcePair> instances) {
            this.instances = instances;
            return this;
        }

        public Builder setListener(AdRequestListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Static accessors take the builder explicitly and are used from BlendAdRequest and its
         * anonymous classes.
         */
        public static int setLoadState(Builder builder, int state) {
            builder.loadState = state;
            return state;
        }

        public static int getLoadState(Builder builder) {
            return builder.loadState;
        }

        public static List<SourcePair> getInstances(Builder builder) {
            return builder.instances;
        }

        public static AdRequestListener getListener(Builder builder) {
            return builder.listener;
        }

        public static AdExtra[] getAdSizes(Builder builder) {
            return builder.adSizes;
        }

        public static AdSizeType getAdSizeType(Builder builder) {
            return builder.adSizeType;
        }

        public static ViewGroup getAdContainer(Builder builder) {
            return builder.adContainer;
        }

        public static String getAdUnitId(Builder builder) {
            return builder.adUnitId;
        }

        public static AdSlotConfig getAdOptions(Builder builder) {
            return builder.adOptions;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getFormat(Builder builder) {
            return builder.format;
        }

        /**
         * Each call makes a new request over this same builder, so those requests share loadState
         * and the already-loading guard.
         */
        public BlendAdRequest build() {
            return new BlendAdRequest(this);
        }
    }

}
