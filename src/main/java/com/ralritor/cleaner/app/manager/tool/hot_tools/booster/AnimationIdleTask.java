package com.ralritor.cleaner.app.manager.tool.hot_tools.booster;

import co.ralritor.base.BaseActivity;

/**
 * Calls showResult only when the animation view is still bound and f() returns false.
 */
public class AnimationIdleTask extends BaseActivity.IdleTask {
    private final BoosterProgressActivity activity;

    public AnimationIdleTask(BoosterProgressActivity activity) {
        // the task is an inner class of BaseActivity and needs the activity as its enclosing instance
        activity.super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.lottieAnimationView != null && !activity.lottieAnimationView.isAnimating()) {
            activity.showResult();
        }
    }
}
