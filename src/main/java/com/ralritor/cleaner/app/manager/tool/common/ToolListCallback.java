/*
 * Interstitial callback tied to a ToolListActivity that shows the preloaded ad once loading
 * reports ready.
 */
package com.ralritor.cleaner.app.manager.tool.common;

import co.ralritor.base.BaseActivity;

public class ToolListCallback extends BaseActivity.InterstitialCallback {
    public final ToolListActivity activity;

    public ToolListCallback(ToolListActivity activity) {
        // InterstitialCallback is an inner class of BaseActivity, so it needs an enclosing
        // instance. The activity supplies it.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onReady() {
        activity.showPreloadedAd();
    }
}
