/*
 * Starts one priority task for an ad load with the stored context and callback; both fields are
 * public and may be swapped before start.
 */
package com.ralritor.mediation2;

import android.content.Context;

public class AdLoadTaskStarter {

    public Context context;

    public PriorityRequest callback;

    public AdLoadTaskStarter(Context context, PriorityRequest callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * An SDK version of 0 selects RemotePriorityTask; any other value selects LocalPriorityTask.
     * Both receive the same context and callback.
     */
    public void start() {
        // Read on every start, so a config change affects the next call.
        int sdkVersion = AppConfig.getInstance().getSdkVersion();
        (sdkVersion == 0
                ? new RemotePriorityTask(context, callback)
                : new LocalPriorityTask(context, callback)).start();
    }

}
