/*
 * Interstitial callback for VirusScanResultActivity: when the ad reports ready, it asks that
 * activity to show the ad it preloaded.
 */
package com.ralritor.cleaner.app.manager.tool.safe.virus;

import co.ralritor.base.BaseActivity;

public class ScanResultAdCallback extends BaseActivity.InterstitialCallback {
    /**
     * This is the same activity that serves as the enclosing instance, so the callback keeps it
     * reachable while it lives.
     */
    private final VirusScanResultActivity activity;

    public ScanResultAdCallback(VirusScanResultActivity activity) {
        // InterstitialCallback is an inner class of BaseActivity, so it needs an enclosing
        // instance; the activity supplies it.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onReady() {
        activity.showPreloadedAd();
    }
}
