/*
 * Contract each ad-network adapter implements. The caller initializes it, makes one load call for
 * the wanted format that reports through the given AdCallback, then shows or attaches the result
 * and finally destroys it. isLoaded lets a caller check readiness before showing.
 */
package com.ralritor.adcore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** One network's adapter for one ad. */
public interface AdProvider {
    void loadBanner(Context context, String placementId, ViewGroup adContainer, AdCallback callback, boolean testMode);

    void loadInterstitial(Context context, String placementId, AdCallback callback, boolean testMode);

    void loadRewarded(Context context, String placementId, AdCallback callback, boolean testMode);

    void loadNative(Context context, String placementId, ViewGroup container, AdExtra[] extras, AdCallback callback, boolean testMode);

    void initialize(Context context, String placementId, boolean testMode);

    void show(AdCallback callback);

    void attachView(ViewGroup group, AdCallback callback);

    void onViewAttached(ViewGroup group, View viewAttached, AdCallback callback);

    boolean isLoaded();

    void destroy();
}
