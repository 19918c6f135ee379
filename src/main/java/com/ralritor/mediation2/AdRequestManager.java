/*
 * Drives one placement's waterfall: loadAd configures each third-party ad with this manager as its
 * callback and starts it, numbering attempts in call order. Ads that report loaded are kept in a
 * map keyed by request id under a lock, and the WaterfallCallback is told the waterfall is ready;
 * errors are forwarded to it when they match the latest placement. getBestAd picks the loaded ad
 * with the lowest attempt number, and an impression marks the manager finished so no further ad is
 * handed out.
 */
package com.ralritor.mediation2;

import android.content.Context;
import android.os.Looper;

import com.ralritor.adcore.AdFailure;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdRequestManager implements AbstractThirdPartyAd.ThirdPartyListener{
    public interface WaterfallCallback {
        void onReady(AdRequestManager manager);
        void onFailed(String tag, String key, String adId, String provider, String format, AdFailure failure, int... instances);
    }
    public String placementKey;
    public String placementIds;
    public AdSlotConfig waterfallConfig;
    public WaterfallCallback callback;
    public AdEventListener listener;
    public int attempts;
    public boolean finished;
    public final Object lock = new Object();

    public Map<String, AbstractThirdPartyAd> adMap;

    /**
     * count only sizes the map's initial capacity; it does not limit how many ads can be stored.
     */
    public AdRequestManager(String placementKey, AdSlotConfig settings, int count, AdEventListener listener, WaterfallCallback callback) {
        this.placementKey = placementKey;
        this.waterfallConfig = settings;
        this.listener = listener;
        this.callback = callback;
        adMap = new HashMap<>(count);
    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * The attempt number set as the ad's format is what getBestAd ranks by: the first ad loaded
     * through this manager gets 1, the next 2, and so on. placementIds keeps only the latest
     * placement, which onAdError matches against.
     */
    public void loadAd(Context context, String placement, AbstractThirdPartyAd thirdAd) {
        attempts++;
        thirdAd.setCallback(this);
        thirdAd.setAdSettings(waterfallConfig);
        thirdAd.setListener(listener);
        thirdAd.setAdUnitId(placementKey);
        thirdAd.setFormat(attempts);
        placementIds = placement;
        thirdAd.load(context, placement);
    }

    @Override
    public void onAdImpression(AbstractThirdPartyAd ad) {
        // Set outside the lock; once true, getBestAd returns null even if other loaded ads remain
        // in the map.
        finished = true;
        synchronized (lock) {
            adMap.remove(ad.getRequestId());
        }
    }

    @Override
    public void onAdLoaded(AbstractThirdPartyAd ad) {
        synchronized (lock) {
            adMap.put(ad.getRequestId(), ad);
        }

        callback.onReady(this);
    }

    @Override
    public void onAdError(AbstractThirdPartyAd ad, AdFailure failure) {
        // Only errors whose request id equals or is contained in the latest placement string are
        // reported; others are dropped without notice.
        if (placementIds.equals(ad.getRequestId()) || placementIds.contains(ad.getRequestId())) {
            callback.onFailed(waterfallConfig.getTag(), placementKey, ad.getRequestId(), ad.getPlatform(), ad.getAdType(), failure, waterfallConfig.getSlotIds());
        }
    }

    public AbstractThirdPartyAd getBestAd() {
        // already removed
        if (finished) {
            return null;
        }

        // Calling from a background thread throws only in debug mode; otherwise it continues and
        // skips some ads below.
        if (!isMainThread() && AdRequestLib.getInstance().isDebug()) {
            throw new IllegalThreadStateException("This method should be called on the main thread");
        }

        AbstractThirdPartyAd result = null;
        // A copy taken under the lock, since ads report loaded or removed on their own threads.
        Set<Map.Entry<String, AbstractThirdPartyAd>> entries;
        synchronized (lock) {
            entries = new HashMap<>(adMap).entrySet();
        }
        for (Map.Entry<String, AbstractThirdPartyAd> entry : entries) {
            AbstractThirdPartyAd ad = entry.getValue();
            // Off the main thread, ads whose key starts with "am_" are never chosen.
            if (ad != null && ad.getKey().startsWith("am_") && !isMainThread()) {
                continue;
            }
            if (ad == null || !ad.isLoaded()) {
                continue;
            }

            // A strictly lower format wins, so among equal formats the first in HashMap iteration
            // order is kept. Example: loaded ads with formats 3 and 1 yield the one with 1.
            if (result != null && (ad.getFormat() >= result.getFormat())) {
                continue;
            }
            result = ad;
        }

        return result;
    }
}
