/*
 * Process-wide holder for app id, SDK version and connection host and port, filled by init. The
 * server host is set only after BaseLib finishes its own initialization, so getServerHost returns
 * null until the callback passed to init has fired.
 */
package com.ralritor.mediation2;

import android.app.Application;
import android.content.Context;

import com.selbelia.util.BlendLog;
import com.ralritor.baselib.BaseLib;

/**
 * SDK应用配置持有类
 */
public class AppConfig  {

    public Application application;
    public String appId;
    public int sdkVersion;
    public String serverHost;
    public String host;
    public int port;

    public static AppConfig getInstance() {
        return AppConfig.ConfigHolder.get();
    }

    public static class ConfigHolder {
        public static AppConfig instance = new AppConfig();

        public static AppConfig get() {
            return AppConfig.ConfigHolder.instance;
        }
    }

    /**
     * isDebug is not stored. callback must be non-null, since BaseLib's ready callback invokes it
     * unconditionally after recording the host.
     */
    public void init(Application application, String appId, int sdkVersion, boolean isDebug, String host, int port, final Callback callback) {

        this.application = application;
        this.appId = appId;
        this.sdkVersion = sdkVersion;
        this.host = host;
        this.port = port;
        BaseLib.init(application, new BaseLib.InitCallback() {
            @Override
            public void onReady(String host) {
                AppConfig.this.setServerHost(host);
                BlendLog.d("baselib init finished");
                callback.onResult();
            }
        });
    }

    /**
     * Null until init has run.
     */
    public Context getContext() {
        return application;
    }

    public String getServerHost() {
        return serverHost;
    }

    public String getHost() {
        return host;
    }

    /**
     * A port left at 0, including before init, falls back to 443.
     */
    public int getPort() {
        if (port != 0) {
            return port;
        } else {
            return 443;
        }
    }

    public AppConfig() {
    }

    public String getAppId() {
        return appId;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }
}
