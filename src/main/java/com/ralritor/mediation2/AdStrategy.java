/*
 * Placement rules and per-placement counters kept in Prefs. saveStrategy stores the strategy as
 * Gson JSON and each query parses it again, finding a placement by id to read its quota:
 * activation delay, pacing interval and daily cap. Loads recorded by incrementDailyLoadTimes and
 * saveLoadedTime feed isCapReached and isWithinInterval. A write-once install time compared with
 * server time decides checkActiveDelayAvailable.
 */
package com.ralritor.mediation2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selbelia.util.BlendLog;
import com.ralritor.prefs.Prefs;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AdStrategy {
    /**
     * With SDK version 1 every placement counts as present. Otherwise the id must match an entry
     * of the stored strategy, and no stored strategy gives false.
     */
    public static boolean hasStrategyPlacement(String placementId) {
        if (AppConfig.getInstance().getSdkVersion() == 1) {
            return true;
        }
        PlacementStrategy strategy = loadStrategy();
        if (strategy == null) {
            return false;
        }
        List<PlacementInfo> placementInfos = strategy.getPlacements();
        if (placementInfos != null) {
            for (PlacementInfo placementInfo : placementInfos) {
                if (placementInfo == null) continue;
                String id = placementInfo.getId();
                if (!placementId.equals(id)) continue;
                return true;
            }
        }
        return false;
    }

    /**
     * Interval is in seconds and 0 disables pacing. Example: interval 30, last load at 1000000 ms,
     * now 1020000 ms; 1000000 + 30000 > 1020000, so it is still within the interval.
     */
    public static final boolean isWithinInterval(String blendId) {
        int interval = AdStrategy.getInterval(blendId);
        BlendLog.d("checkInterval: interval=" + interval);
        if (interval == 0) {
            return false;
        }
        long loadedTime = AdStrategy.getLoadedTime(blendId);
        return loadedTime + (long)interval * 1000L > System.currentTimeMillis();
    }

    /**
     * Returns the activation delay in seconds of the first placement with this id. An empty id, no
     * strategy or no match gives 0.
     */
    public static int getDelay(String blendId) {
        int delay = 0;
        if (TextUtils.isEmpty(blendId)) {
            return 0;
        }
        PlacementStrategy strategy = loadStrategy();
        if (strategy != null) {
            List<PlacementInfo> placementInfos = strategy.getPlacements();
            if (placementInfos != null) {
                for (PlacementInfo placementInfo : placementInfos) {
                    String id = placementInfo.getId();
                    if (!blendId.equals(id)) continue;
                    delay = placementInfo.getQuota().activationDelaySeconds;
                    break;
                }
            }
        }
        return delay;
    }

    /**
     * Same lookup as getDelay, but reads the pacing interval in seconds.
     */
    public static int getInterval(String blendId) {
        int interval = 0;
        if (TextUtils.isEmpty(blendId)) {
            return 0;
        }
        PlacementStrategy strategy = loadStrategy();
        if (strategy != null) {
            List<PlacementInfo> placementInfos = strategy.getPlacements();
            if (placementInfos != null) {
                for (PlacementInfo placementInfo : placementInfos) {
                    String id = placementInfo.getId();
                    if (!blendId.equals(id)) continue;
                    interval = placementInfo.getQuota().pacingInterval;
                    break;
                }
            }
        }
        return interval;
    }

    public static final void incrementDailyLoadTimes(String blendId) {
        Calendar c = Calendar.getInstance(Locale.getDefault());
        // The key joins year, zero-based month and day of month with separators, so each local
        // day gets its own counter. This must match the key built in getTodayLoadTimes.
        String today = "ad_loaded_times_daily__" + blendId + "__" + c.get(Calendar.YEAR) + "_" + c.get(Calendar.MONTH) + "_" + c.get(Calendar.DAY_OF_MONTH);
        // The first load of a new day reads 0, because the new date makes a new key.
        int times = Prefs.getInt(today, 0);
        Prefs.putInt(today, ++times);
    }

    public static void saveLoadedTime(String blendId) {
        Prefs.putLong("ad_loaded_time__" + blendId, System.currentTimeMillis());
    }

    /**
     * A cap of -1 blocks the placement, 0 means no cap, and any other value is compared with
     * today's count. Example: cap 3 with 3 loads today returns true. A placement missing from the
     * strategy is never capped.
     */
    public static final boolean isCapReached(String blendId) {
        PlacementStrategy strategy = loadStrategy();
        if (strategy != null) {
            List<PlacementInfo> placementInfos = strategy.getPlacements();
            if (placementInfos != null) {
                for (PlacementInfo placementInfo : placementInfos) {
                    String id = placementInfo.getId();
                    if (!blendId.equals(id)) continue;
                    int dailyLimit = placementInfo.getQuota().dailyCap;
                    if (dailyLimit == -1) {
                        return true;
                    }
                    if (dailyLimit == 0) {
                        return false;
                    }
                    int times = AdStrategy.getTodayLoadTimes(blendId);
                    return times >= dailyLimit;
                }
            }
        }
        return false;
    }

    public static final void setOutsideAdAvailable(boolean available) {
        Prefs.putBoolean("app_outside_ad_available", available);
    }

    public static final boolean isOutsideAdAvailable() {
        return Prefs.getBoolean("app_outside_ad_available", false);
    }

    /**
     * Answers through the callback: at once for the two early cases, otherwise after a server time
     * fetch. With no stored install time the placement is unavailable; with zero delay it is
     * available at once.
     */
    public static void checkActiveDelayAvailable(final String blendId, final DelayCallback callback) {
        BlendLog.d("start checkActiveDelayAvailable");
        long installTime = AdStrategy.getInstallTime();
        if (installTime == 0L) {
            Tracker.getInstance().track("blend_get_install_time_zero");
            BlendLog.d("checkActiveDelay: installTime zero, unavailable.");
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        final int delay = AdStrategy.getDelay(blendId);
        if (delay == 0) {
            BlendLog.d("checkActiveDelay: zero, available.");
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        ServerTimeSync.fetchServerTime(new ServerTimeSync.TimeCallback(){

            @Override
            public void onTimeReceived(long serverTime) {
                BlendLog.d("checkActiveDelay: installTime=" + AdStrategy.getInstallTime() + ", delay=" + delay + ", serTime=" + serverTime);
                if (callback != null) {
                    // Available once the delay has passed since install, by server time. Example:
                    // install 1000000 ms, delay 60 s, server 1070000 ms; 1060000 < 1070000, so
                    // true.
                    boolean result = AdStrategy.getInstallTime() + (long)delay * 1000L < serverTime;
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Keeps the first positive install time, and later calls do not overwrite it.
     */
    public static void saveInstallTime(long installTime) {
        long inst = Prefs.getLong("app_install_time_server_time", 0L);
        if (inst > 0L) {
            return;
        }
        Prefs.putLong("app_install_time_server_time", installTime);
    }

    public static long getInstallTime() {
        return Prefs.getLong("app_install_time_server_time", 0L);
    }

    public static void saveStrategy(PlacementStrategy strategy) {
        Prefs.putString("strategy", new Gson().toJson(strategy));
    }

    /**
     * Parses the stored JSON on every call, and returns null while no strategy has been saved.
     */
    public static PlacementStrategy loadStrategy() {
        String strategyStr = Prefs.getString("strategy", "");
        if (!TextUtils.isEmpty(strategyStr)) {
            return new Gson().fromJson(strategyStr, PlacementStrategy.class);
        }
        return null;
    }

    /**
     * Returns 0 when nothing was loaded today. Reading the same key as incrementDailyLoadTimes is
     * what lets isCapReached see the count.
     */
    public static int getTodayLoadTimes(String blendId) {
        Calendar c = Calendar.getInstance(Locale.getDefault());
        String today = "ad_loaded_times_daily__" + blendId + "__" + c.get(Calendar.YEAR) + "_" + c.get(Calendar.MONTH) + "_" + c.get(Calendar.DAY_OF_MONTH);
        int times = Prefs.getInt(today, 0);
        BlendLog.d("get today times " + blendId + "___" + times);
        return times;
    }

    public static long getLoadedTime(String blendId) {
        return Prefs.getLong("ad_loaded_time__" + blendId, 0L);
    }

}
