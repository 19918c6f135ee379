/*
 * Process-wide manager for the SDK's startup network work: startLoad fetches server time and
 * stores it as install time, and loadStrategy runs a StrategyLoadTask whose outcome is tracked as
 * events before being passed on to the caller's listener.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.selbelia.util.BlendLog;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.analytics.EventParam;

/**
 * SDK管理者类
 */
public class StrategyManager {

    public static StrategyManager instance;
    public Context context;

    /**
     * A null context always throws, even when the instance already exists. Only the first call's
     * application context is kept; later contexts are ignored.
     */
    public static StrategyManager getInstance(Context context) {

        if (context == null) {
            throw new RuntimeException("Context is null");
        }
        if (instance != null) {
            return instance;
        }
        synchronized (StrategyManager.class) {
            if (instance != null) {
                return instance;
            }
            instance = new StrategyManager(context.getApplicationContext());
        }
        return instance;
    }

    public StrategyManager(Context context) {
        try {
            this.context = context;
        } catch (Exception e) {
            BlendLog.e("StrategySDK constructor: ", e);
        }
    }

    public void startLoad() {
        // AdExecutor is initialized before the server-time fetch posts background work through it.
        AdExecutor.init();
        loadServerTime();
    }

    private void loadServerTime() {
        ServerTimeSync.fetchServerTime(new ServerTimeSync.TimeCallback() {
            @Override
            public void onTimeReceived(long serverTime) {
                // Also stores 0 when the server returned 0 or every retry failed.
                AdStrategy.saveInstallTime(serverTime);
            }
        });
    }

    public void loadStrategy(final PlacementListener listener) {
        // Wraps the caller's listener so success and failure are tracked before it is called; with
        // a null listener the tracking still happens.
        StrategyLoadTask task = new StrategyLoadTask(context, new PlacementListener() {
            @Override
            public void onLoaded(PlacementStrategy placementStrategy) {
                Tracker.getInstance().track("blend_get_all_placements_succeed", new EventParam("source", 2));
                if (listener != null) {
                    listener.onLoaded(placementStrategy);
                }
            }

            @Override
            public void onError(String msg) {
                Tracker.getInstance().track("blend_get_all_placements_failed", new EventParam("error_msg", msg));
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });
        task.start();
        // Tracked after task.start returns while the load runs in the background, so the outcome
        // events may be tracked before or after this one.
        Tracker.getInstance().track("blend_get_all_placements");
    }
}
