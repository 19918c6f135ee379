/*
 * Decides whether a blend id may be preloaded now and reports yes or no, with a reason, through
 * PreloadCallback. preload first loads the placement strategy when none is cached and hands the
 * rest to PreloadStrategyListener. That listener reruns the checks once loading ends; otherwise
 * the checks run at once.
 */
package com.ralritor.mediation2;

import android.content.Context;
import android.os.Looper;

import com.selbelia.util.BlendLog;

public class AdPreloader {
  public interface PreloadCallback {
    void onPreloadResult(boolean result, String errorMessage);
  }

  public static void preloadBlend(final String blendId, final PreloadCallback callback) {
    checkAndPreload(blendId, callback);
  }

  /**
   * Checks run in a fixed order: placement known, cap, interval, then active delay. The first one
   * that fails decides the reason, and a passing result always carries an empty message.
   */
  public static void checkAndPreload(final String blendId, final PreloadCallback callback) {
    if (!AdStrategy.hasStrategyPlacement(blendId)) {
      BlendLog.w("preload:blend_id is not available");
      callback.onPreloadResult(false, "blend_id is not available");
    } else if (AdStrategy.isCapReached(blendId)) {
      BlendLog.w("preload: times limited. blendId=" + blendId);
      callback.onPreloadResult(false, "times limited");
    } else if (AdStrategy.isWithinInterval(blendId)) {
      BlendLog.w("preload: interval limited. blendId=" + blendId);
      callback.onPreloadResult(false, "interval limited");
    } else {
      // The last check is asynchronous, so the callback fires on whatever thread
      // DelayCallback.onResult runs on.
      AdStrategy.checkActiveDelayAvailable(blendId, new DelayCallback() {
        @Override public void onResult(boolean result) {
          if (!result) {
            BlendLog.w("preload: active delay limited. blendId=" + blendId);
            callback.onPreloadResult(false, "active delay limited");
          } else {
            callback.onPreloadResult(true, "");
          }
        }
      });
    }
  }

  public static void preload(final Context context, final String blendId, final PreloadCallback callback) {
    // A null callback returns before any strategy load is started.
    if (callback == null) {
      return;
    }

    // No strategy yet: load it first, then run the checks
    if (null == AdStrategy.loadStrategy()) {
      // The thread is remembered so PreloadStrategyListener can report back on the main thread
      // when preload was called from it.
      boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
      StrategyManager.getInstance(context)
          .loadStrategy(new PreloadStrategyListener(mainThread, blendId, callback));
    } else {
      checkAndPreload(blendId, callback);
    }
  }
}
