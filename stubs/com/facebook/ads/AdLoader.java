/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Shared load state: the answer comes later on the main thread, never inside loadAd. */
class AdLoader {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final Ad ad;
    AdListener listener;
    boolean loaded;
    boolean destroyed;

    AdLoader(Ad ad) {
        this.ad = ad;
    }

    void load(LoadAdConfig config) {
        listener = config.listener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                String id = ad.getPlacementId();
                // Only a null or empty placement id fails here, with NO_FILL, and any other id
                // loads; the real SDK requests an ad over the network and can fail for many
                // reasons.
                if (id == null || id.isEmpty()) {
                    listener.onError(ad, AdError.NO_FILL);
                    return;
                }
                loaded = true;
                listener.onAdLoaded(ad);
                if (listener instanceof NativeAdListener) {
                    ((NativeAdListener) listener).onMediaDownloaded(ad);
                }
            }
        });
    }
}
