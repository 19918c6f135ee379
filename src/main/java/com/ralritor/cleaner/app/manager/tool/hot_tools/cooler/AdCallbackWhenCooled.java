/*
 * Ad callback tied to a CpuCoolingActivity that makes the activity's ad container visible when an
 * ad appears, depending on the state of its animation view.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.cooler;

import android.view.View;

import co.ralritor.base.BaseActivity;

public class AdCallbackWhenCooled extends BaseActivity.AdCallback {
  public final CpuCoolingActivity activity;

  public AdCallbackWhenCooled(CpuCoolingActivity activity) {
    // AdCallback is an inner class of BaseActivity, so the given activity must serve as its
    // enclosing instance.
    activity.super();
    this.activity = activity;
  }

  // Shows the ad container only once the animation is no longer running.
  @Override public void onAdVisible() {
    // A null animation view also keeps the container hidden.
    if (activity.lottieAnimationView != null && !activity.lottieAnimationView.isAnimating()) {
      if (activity.adContainer != null) {
        activity.adContainer.setVisibility(View.VISIBLE);
      }
    }
  }
}
