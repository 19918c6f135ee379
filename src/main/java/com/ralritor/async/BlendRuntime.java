/*
 * Holds the process-wide async state that TokenFetcher.fetchTokenAsync fills in on its first call.
 * DefaultPoolHolder builds the shared pool: core size poolSize, at most 6 threads, a 60-second
 * keep-alive. It then registers the pool in BlendThreadPool.pools under "blend_thread", so
 * MonitorTask resubmits its parked tasks.
 */
package com.ralritor.async;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.TimeUnit;

public class BlendRuntime {
    public static DefaultPoolHolder poolHolder;
    public static Handler mainHandler;
    public static boolean initialized = false;
    public static int poolSize = 1;
    public static HandlerThread asyncThread = null;

    public static class DefaultPoolHolder extends BlendPoolHolder {
        public BlendThreadPool createPool() {
            int core = BlendRuntime.poolSize;
            TimeUnit unit = TimeUnit.SECONDS;
            BlendThreadPolicy policy = new BlendThreadPolicy(this);
            BlendThreadPool pool;
            // TokenFetcher clamps poolSize to 1..6 before this runs, so the 0..6 check passes on
            // that path.
            if (core >= 0 && 6 >= core) {
                pool = new BlendThreadPool(core, 6, 60L, unit, false, policy);
                synchronized (BlendThreadPool.pools) {
                    BlendThreadPool.pools.put("blend_thread", pool);
                }
            } else {
                pool = null;
            }
            // allowCoreThreadTimeOut exists from API 9. It lets idle core threads exit after the
            // 60-second keep-alive, too.
            if (Build.VERSION.SDK_INT > 8) {
                pool.executor.allowCoreThreadTimeOut(true);
            }
            return pool;
        }
    }
}
