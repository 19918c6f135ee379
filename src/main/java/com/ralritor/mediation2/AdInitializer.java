/*
 * Starts SDK setup: reads the application, app key, test mode and server host and port from
 * SdkCore and passes them, with a fixed 0 and the caller's Callback, to AppConfig.init. One
 * eagerly created instance is shared through Holder.
 */
package com.ralritor.mediation2;

import xyz.essential.base.ImpConfig;

public class AdInitializer {
    public AdInitializer() {
    }

    public void initSdk(Callback callback) {
        ImpConfig config = SdkCore.getInstance().getConfig();
        AppConfig.getInstance().init(SdkCore.getInstance().getApplication(), SdkCore.getInstance().getAppKey(), 0, SdkCore.getInstance().isTestMode(), config.getHost(), config.getPort(), callback);
    }

    public static AdInitializer getInstance() {
        return AdInitializer.Holder.getInstance();
    }

    public static class Holder {
        public static AdInitializer instance = new AdInitializer();

        public static AdInitializer getInstance() {
            return instance;
        }
    }
}
