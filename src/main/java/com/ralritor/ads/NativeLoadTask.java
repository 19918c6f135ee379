/*
 * Carries the arguments of FacebookNativeAdapter.loadNative into one load. run switches on SDK
 * test mode when asked, creates a NativeAd, reports onAdRequest and starts the load with full
 * media caching. The final fields, including extras and group, stay readable through the listener
 * for the rest of the request; NativeAddViewRunnable reads group this way.
 */
package com.ralritor.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.ralritor.adcore.AdCallback;
import com.ralritor.adcore.AdExtra;

/**
 * Runs on AdExecutor. It creates the native ad and loads it with a NativeLoadListener that holds
 * this task.
 */
public class NativeLoadTask implements Runnable {
    public final FacebookNativeAdapter adapter;
    public final boolean testMode;
    public final Context context;
    public final String placementId;
    public final AdCallback callback;
    public final AdExtra[] extras;
    public final ViewGroup group;

    public NativeLoadTask(FacebookNativeAdapter adapter, boolean testMode, Context context, String placementId, AdCallback callback, AdExtra[] extras, ViewGroup group) {
        this.adapter = adapter;
        this.testMode = testMode;
        this.context = context;
        this.placementId = placementId;
        this.callback = callback;
        this.extras = extras;
        this.group = group;
    }

    @Override
    public void run() {
        // Test mode is only switched on here, never off.
        if (testMode) {
            AdInternalSettings.setTestMode(true);
        }
        NativeAd nativeAd = new NativeAd(context, placementId);
        NativeLoadListener listener = new NativeLoadListener(this, nativeAd);
        if (callback != null)
            callback.onAdRequest(placementId);
        // MediaCacheFlag.ALL asks the SDK to cache all media before it reports the load.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
    }
}
