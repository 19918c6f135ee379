package com.ralritor.cleaner.app.manager.tool.hot_tools.booster;

import android.view.View;

import co.ralritor.base.BaseActivity;

/**
 * Shows the ad container only when the animation view is bound and f() returns false. The null
 * checks cover an unbound view or a missing container.
 */
public class AdVisibilityTask extends BaseActivity.VisibilityTask {
    private final BoosterProgressActivity activity;

    public AdVisibilityTask(BoosterProgressActivity activity) {
        // the task is an inner class of BaseActivity and needs the activity as its enclosing instance
        activity.super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.lottieAnimationView != null && !activity.lottieAnimationView.isAnimating()) {
            if (null != activity.adContainer) {
                activity.adContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
