/*
 * Singleton entry point that starts the mediation SDK: init stores the application context and
 * debug flag, starts server-time and strategy loading through StrategyManager, and initializes the
 * Facebook and Vungle SDKs on the main thread. MoPub is initialized later, from a lifecycle
 * callback, once the launcher activity is created, because its init takes an Activity. getContext
 * throws until init has run, so every caller of it depends on init having been called first.
 */
package com.ralritor.mediation2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.selbelia.util.BlendLog;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.baselib.AppUtils;

public class AdRequestLib {

    public Application application;
    public boolean debug;
    public boolean initialized;
    public Context appContext;
    public String launcherActivityName;

    public static AdRequestLib getInstance() {
        return InstanceHolder.get();
    }

    public AdRequestLib() {

    }

    /**
     * Holds the eagerly created shared instance; getInstance always returns this same object.
     */
    public static class InstanceHolder {
        public static AdRequestLib instance = new AdRequestLib();

        public static AdRequestLib get() {
            return instance;
        }
    }

    /**
     * Sets initialized before anything else so getContext works for the code started below.
     * launcherActivityName must be resolved before the lifecycle callback is registered, since the
     * callback compares each created activity against it.
     */
    public void init(final Application application, final String initAppId, final boolean isDebug) {
        this.initialized = true;
        this.application = application;
        this.appContext = application.getApplicationContext();
        this.debug = isDebug;
        launcherActivityName = AppUtils.getLauncherActivityName(application, application.getPackageName());

        //启动load策略配置
        StrategyManager.getInstance(appContext).startLoad();
        StrategyManager.getInstance(appContext).loadStrategy(placementListener);

        //初始化Facebook SDK
        AdExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    FacebookLoader.initSdk(appContext, isDebug());
                } catch (Exception e) {
                    BlendLog.e(e);
                }
            }
        });
        //mopub sdk初始化
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        //Vungle sdk 初始化
        AdExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    VungleBridge.initVungle(appContext, initAppId, isDebug());
                } catch (Exception e) {
                    BlendLog.e(e);
                }
            }
        });

    }

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
            // Only the launcher activity triggers MoPub init; other activities pass through. The
            // callback unregisters itself before posting the init, so MoPub is initialized at most
            // once even if the launcher activity is created again.
            if (activity.getComponentName().getClassName().equals(launcherActivityName)) {
                BlendLog.d("first activity, init mopub");
                application.unregisterActivityLifecycleCallbacks(this);
                AdExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MopubLoader.initSdk(activity, isDebug());
                        } catch (Exception e) {
                            BlendLog.e(e);
                        }
                    }
                });
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
    /**
     * Passed to loadStrategy by init; both methods ignore the result, so the loaded strategy is
     * kept only through AdStrategy.saveStrategy in StrategyLoadTask.
     */
    public PlacementListener placementListener = new PlacementListener() {
        @Override
        public void onLoaded(PlacementStrategy placementStrategy) {
        }

        @Override
        public void onError(String msg) {
        }
    };

    public boolean isDebug() {
        return debug;
    }

    /**
     * Throws NullPointerException before init; afterwards returns the application context.
     */
    public Context getContext() {
        if (!initialized) {
            throw new NullPointerException("AdRequestLib is not init");
        }
        return appContext;
    }
}
