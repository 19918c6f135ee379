/*
 * Reruns AdPreloader's checks with the blend id and callback held by a PreloadStrategyListener;
 * that listener posts it to the main thread.
 */
package com.ralritor.mediation2;

public class PreloadRunnable implements Runnable {
  public final PreloadStrategyListener listener;

  public PreloadRunnable(PreloadStrategyListener preloadStrategyListener) {
    this.listener = preloadStrategyListener;
  }

  @Override public void run() {
    AdPreloader.preloadBlend(listener.blendId, listener.callback);
  }
}
