/*
 * Default AdProvider whose load, initialize and attachView methods do nothing, so subclasses
 * override only the formats they serve. It holds the placementId that subclasses set at load time
 * and that AdAdapterCache keys are built from.
 */
package com.ralritor.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.ralritor.adcore.AdCallback;
import com.ralritor.adcore.AdExtra;
import com.ralritor.adcore.AdProvider;

public abstract class BaseAdapter implements AdProvider {
    public String placementId;

    @Override
    public void loadBanner(Context context,
                           String placementId,
                           ViewGroup adContainer,
                           AdCallback callback,
                           boolean testMode) {

    }

    @Override
    public void loadInterstitial(Context context,
                                 String placementId, AdCallback callback, boolean testMode) {

    }

    @Override
    public void loadRewarded(Context context, String placementId, AdCallback callback, boolean testMode) {

    }

    @Override
    public void loadNative(Context context, String placementId, ViewGroup container, AdExtra[] extras,
                           AdCallback callback, boolean testMode) {

    }

    @Override
    public void initialize(Context context, String placementId, boolean testMode) {

    }

    @Override
    public void show(AdCallback callback) {
        // Drops the cache entry for the current placementId. Subclasses that override show and
        // call super keep this step, and a null id removes the "fb_null" key.
        AdAdapterCache.getInstance().remove(placementId);
    }

    @Override
    public void attachView(ViewGroup group, AdCallback callback) {

    }


}
