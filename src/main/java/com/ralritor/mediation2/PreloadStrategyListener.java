/*
 * Receives the result of the strategy load started by AdPreloader.preload and continues on the
 * thread preload was called from. On success it reruns the preload checks. On error it reports
 * false with a prefixed message.
 */
package com.ralritor.mediation2;

import com.ralritor.adcore.AdExecutor;

public final class PreloadStrategyListener implements PlacementListener {
  public final AdPreloader.PreloadCallback callback;
  public final String blendId;
  public final boolean mainThread;

  public PreloadStrategyListener(boolean mainThread, String blendId,
      AdPreloader.PreloadCallback callback) {
    this.mainThread = mainThread;
    this.blendId = blendId;
    this.callback = callback;
  }

  @Override public void onLoaded(PlacementStrategy strategy) {
    // The main thread is reached by posting PreloadRunnable; otherwise the checks run on the
    // loader's callback thread.
    if (mainThread) {
      //在主线程上，则返回主线程
      AdExecutor.runOnMainThread(new PreloadRunnable(this));
    } else {
      //非主线程则继续
      AdPreloader.preloadBlend(blendId, callback);
    }
  }

  /**
   * Example: errorMsg "timeout" is reported as "load strategy error:timeout".
   */
  @Override public void onError(final String errorMsg) {
    if (mainThread) {
      AdExecutor.runOnMainThread(new Runnable() {
        @Override public void run() {
          callback.onPreloadResult(false, "load strategy error:" + errorMsg);
        }
      });
    } else {
      callback.onPreloadResult(false, "load strategy error:" + errorMsg);
    }
  }
}
