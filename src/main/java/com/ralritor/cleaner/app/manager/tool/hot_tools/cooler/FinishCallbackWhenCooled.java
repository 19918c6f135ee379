/*
 * Finish callback that hands control back to the given CpuCoolingActivity so it shows its result
 * once cooling is done.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.cooler;

import co.ralritor.base.BaseActivity;

public class FinishCallbackWhenCooled extends BaseActivity.FinishCallback {
  public final CpuCoolingActivity activity;

  public FinishCallbackWhenCooled(CpuCoolingActivity activity) {
    // The qualified super call makes the activity the enclosing instance of the inner
    // FinishCallback.
    activity.super();
    this.activity = activity;
  }

  @Override public void onCoolingDone() {
    activity.showResult();
  }
}
