/*
 * Single no-argument completion notice, passed by AdInitializer.initSdk to AppConfig.init.
 */
package com.ralritor.mediation2;

public interface Callback {
    public void onResult();
}
