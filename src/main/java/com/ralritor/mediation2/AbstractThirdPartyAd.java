/*
 * Base class for one ad served by an external network. It holds the request settings, tracks a
 * numeric state, and turns the network's callbacks into log events, strategy bookkeeping and calls
 * on two listeners. A request starts with load storing the id. Then onAdRequest sets state 1 and
 * posts a timeout task on AdExecutor, and onAdLoaded, onAdFailed or onTimeout ends it with state
 * 2, 3 or 4. ThirdPartyListener hears load, error and impression results, while AdEventListener
 * hears the display events. After a load, impression, click and close move state to 5, 6 and 7,
 * and close destroys the object.
 */
package com.ralritor.mediation2;

import android.content.Context;
import android.view.ViewGroup;

import com.selbelia.util.BlendLog;
import com.ralritor.adcore.AdCallback;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.adcore.AdExtra;
import com.ralritor.adcore.AdFailure;
import com.ralritor.adcore.AdHolder;
import com.ralritor.adcore.AdSizeType;
import com.ralritor.platform.PlatformAd;

public abstract class AbstractThirdPartyAd
implements AdCallback,
PlatformAd {
    public int format;
    public String adUnitId;
    public AdSlotConfig adSettings;
    public AdExtra[] adOptions;
    public String requestId;
    public AdSizeType adSizeType;
    public ThirdPartyListener callback;
    public AdEventListener listener;
    public ViewGroup adContainer;
    public Object adObject;
    /**
     * Load timeout in milliseconds. Zero or less disables both the scheduled timeout task and the
     * late-load check in onAdLoaded and onAdFailed.
     */
    public long timeoutMillis = 25000L;
    public int platformType;
    /**
     * 0 idle or reset, 1 requested, 2 loaded, 3 failed, 4 timed out, 5 impression, 6 clicked, 7
     * closed. isLoaded checks only for 2.
     */
    public int state = 0;
    /**
     * Wall-clock time set by onAdRequest; it stays 0 until then.
     */
    public long requestTime;
    /**
     * One instance is kept so that cancelTimeoutTask removes exactly the Runnable that
     * scheduleTimeout posted.
     */
    public Runnable timeoutTask = new Runnable(){

        @Override
        public void run() {
            AbstractThirdPartyAd.this.onTimeout();
        }
    };

    private void cancelTimeoutTask() {
        BlendLog.d("cancel timeout task.");
        AdExecutor.removeCallbacks(timeoutTask);
    }

    /**
     * Cancels any pending timeout first, so onTimeout cannot fire on a cleared object, then drops
     * listeners and ids and returns state to 0. adContainer, adOptions and adSizeType are left as
     * they are.
     */
    public void destroy() {
        AdLogger.logAdEvent("adDestroy", this, "");
        this.cancelTimeoutTask();
        this.listener = null;
        this.callback = null;
        this.adSettings = null;
        this.requestId = null;
        this.adUnitId = null;
        this.adObject = null;
        this.state = 0;
    }

    @Override
    public boolean isLoaded() {
        return this.state == 2;
    }

    public String getRequestId() {
        return this.requestId;
    }

    /**
     * Joins getPlatform and getAdType, both supplied by subclasses, with an underscore.
     */
    public String getKey() {
        return this.getPlatform() + "_" + this.getAdType();
    }

    public int getPlatformType() {
        return this.platformType;
    }

    public int getFormat() {
        return this.format;
    }

    public void setAdSettings(AdSlotConfig adSettings) {
        this.adSettings = adSettings;
    }

    public AdSlotConfig getAdSettings() {
        return this.adSettings;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdOptions(AdExtra[] options) {
        this.adOptions = options;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public AdExtra[] getAdOptions() {
        return this.adOptions;
    }

    public void setCallback(ThirdPartyListener callback) {
        this.callback = callback;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setAdContainer(ViewGroup container) {
        this.adContainer = container;
    }

    public ViewGroup getAdContainer() {
        return this.adContainer;
    }

    public void setAdSizeType(AdSizeType adSizeType) {
        this.adSizeType = adSizeType;
    }

    public AdSizeType getAdSizeType() {
        return this.adSizeType;
    }

    @Override
    public Object getAdObject() {
        return this.adObject;
    }

    /**
     * The base load only records the id as requestId. Subclasses call it first and then start the
     * network request.
     */
    public void load(Context context, String blendId) {
        this.requestId = blendId;
    }

    /**
     * Used when a subclass cannot create its network provider. It reports through onAdFailed, so
     * callbacks see an ordinary error with code -1.
     */
    public void failNoJar() {
        this.state = 0;
        this.onAdFailed(new AdFailure("No relevant jar or aar", "-1"));
    }

    /**
     * Must run before onAdLoaded. requestTime is set here, and while requestTime is 0 the elapsed
     * check in onAdLoaded exceeds any positive timeout, so the load is ignored.
     */
    @Override
    public void onAdRequest(String requestId) {
        BlendLog.d("onAdRequested:" + requestId);
        this.state = 1;
        this.requestId = requestId;
        AdLogger.logAdEvent("adRequest", this, this.timeoutMillis > 0L ? "timeOut = " + this.timeoutMillis : "");
        this.scheduleTimeout();
        this.requestTime = System.currentTimeMillis();
    }

    @Override
    public void onAdLoaded(Object adObj) {
        BlendLog.d("AbstractThirdParty onAdLoaded");
        if (this.requestTime > 0L) {
            System.currentTimeMillis();
        }
        // Drops loads that arrive after the timeout window. Example: timeoutMillis 25000, request
        // at T, load at T+26000. Since 26000 > 25000, state is untouched and the callback is not
        // told; the timeout task reports the error instead.
        if (this.timeoutMillis > 0L && System.currentTimeMillis() - this.requestTime > this.timeoutMillis) {
            BlendLog.d("loaded, but timeout. ignore it.");
            return;
        }
        // Cancelling before the state change keeps the pending task from later overwriting state 2
        // with 4.
        this.cancelTimeoutTask();
        this.state = 2;
        boolean isCache = false;
        // An AdHolder wraps the real ad and tells whether it came from a cache. Any other object
        // is stored as the ad itself.
        if (adObj instanceof AdHolder) {
            AdHolder holder = (AdHolder)adObj;
            this.adObject = holder.getAd();
            isCache = holder.isFromCache();
        } else {
            this.adObject = adObj;
        }
        BlendLog.d("loaded, " + (isCache ? "cache" : "network"));
        // Each successful load counts toward today's daily cap and restarts the pacing interval
        // read by AdStrategy.
        AdStrategy.incrementDailyLoadTimes(this.adUnitId);
        AdStrategy.saveLoadedTime(this.adUnitId);
        if (this.callback != null) {
            this.callback.onAdLoaded(this);
        }
    }

    @Override
    public void onAdFailed(AdFailure error) {
        BlendLog.w("onAdError:" + error.getMessage());
        this.cancelTimeoutTask();
        if (this.requestTime > 0L) {
            System.currentTimeMillis();
        }
        // This only tags the log entry with timeout. Unlike onAdLoaded, a late failure is still
        // passed to the callback.
        boolean isTimeout = this.timeoutMillis > 0L && System.currentTimeMillis() - this.requestTime > this.timeoutMillis;
        this.state = 3;
        String extra = "";
        if (error != null) {
            extra = error.getMessage() + "/" + error.getCode() + (isTimeout ? " | timeout" : "");
        }
        AdLogger.logAdEvent("adError", this, extra);
        if (this.callback != null) {
            this.callback.onAdError(this, error);
        }
    }

    /**
     * Posts timeoutTask on AdExecutor after timeoutMillis. With a non-positive timeout no task is
     * posted.
     */
    private void scheduleTimeout() {
        if (this.timeoutMillis > 0L) {
            AdExecutor.postDelayed(this.timeoutTask, this.timeoutMillis);
        }
    }

    @Override
    public void onAdDisplayed() {
        AdLogger.logAdEvent("adOpened", this, "");
        if (this.listener != null) {
            this.listener.onAdOpened(this);
        }
    }

    @Override
    public void onAdImpression() {
        BlendLog.d("AbstractThirdParty onAdImpression");
        // Only the first impression is reported, and to both listeners. An impression after a
        // click or close is ignored.
        if (this.state == 5 || this.state == 6 || this.state == 7) {
            return;
        }
        this.state = 5;
        AdLogger.logAdEvent("adImpression", this, "");
        if (this.listener != null) {
            this.listener.onAdImpression(this);
        }
        if (this.callback != null) {
            this.callback.onAdImpression(this);
        }
    }

    @Override
    public void onAdClicked() {
        // Only the first click is reported, and state 6 also blocks a later impression. Listener
        // exceptions are caught and logged so they do not reach the caller.
        if (this.state == 6 || this.state == 7) {
            return;
        }
        this.state = 6;
        try {
            AdLogger.logAdEvent("adClicked", this, "");
            if (this.listener != null) {
                this.listener.onAdClicked(this);
            }
        }
        catch (Exception e) {
            BlendLog.e(e);
        }
    }

    @Override
    public void onAdLeftApplication() {
        AdLogger.logAdEvent("adLeftApplication", this, "");
        if (this.listener != null) {
            this.listener.onAdLeftApplication(this);
        }
    }

    @Override
    public void onAdClosed() {
        // Only the first close is reported. The listener is told before destroy clears it and
        // resets state.
        if (this.state == 7) {
            return;
        }
        this.state = 7;
        AdLogger.logAdEvent("adClosed", this, "");
        if (this.listener != null) {
            this.listener.onAdClosed(this);
        }
        this.destroy();
    }

    @Override
    public void onRewardedVideoCompleted() {
        AdLogger.logAdEvent("rewardedVideoCompleted", this, "");
        if (this.listener != null) {
            this.listener.onRewardedVideoCompleted(this);
        }
    }

    /**
     * Replaces the stored ad object with the downloaded media object without changing state.
     */
    @Override
    public void onMediaDownloaded(Object mediaReady) {
        this.adObject = mediaReady;
        AdLogger.logAdEvent("adMediaDownloaded", this, "");
    }

    /**
     * Runs from the posted timeoutTask. It sets state 4 and reports an error to the callback only,
     * without an adError log entry.
     */
    private void onTimeout() {
        this.state = 4;
        AdFailure error = new AdFailure("loading time out:" + this.timeoutMillis, "-1");
        BlendLog.w("AbstractThirdParty onAdErrorDurToTimeout");
        if (this.callback != null) {
            this.callback.onAdError(this, error);
        }
    }

    /**
     * Result channel for the mediation layer: load success, error (timeouts included) and
     * impression.
     */
    public static interface ThirdPartyListener {
        public void onAdLoaded(AbstractThirdPartyAd ad);

        public void onAdError(AbstractThirdPartyAd ad, AdFailure error);

        public void onAdImpression(AbstractThirdPartyAd ad);
    }
}
