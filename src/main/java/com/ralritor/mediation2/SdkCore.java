/*
 * Process-wide holder of what init receives, created eagerly; every getter returns null or false
 * until init runs, and each later init overwrites all four fields.
 */
package com.ralritor.mediation2;

import android.app.Application;

import xyz.essential.base.ImpConfig;

/**
 * What the app gives the SDK at start: its application, its app key, the test flag and the
 * mediation server's address.
 */
public class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    private Application application;
    private String appKey;
    private boolean testMode;
    private ImpConfig config;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before any code that reads getApplication, such as Prefs, which needs a non-null
     * application.
     */
    public void init(Application application, String appKey, boolean testMode, ImpConfig config) {
        this.application = application;
        this.appKey = appKey;
        this.testMode = testMode;
        this.config = config;
    }

    public Application getApplication() {
        return application;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public ImpConfig getConfig() {
        return config;
    }
}
