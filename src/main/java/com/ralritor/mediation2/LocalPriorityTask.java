/*
 * Fails every request at once: buildResult reports a failure and returns null, so no
 * PriorityResponse is produced.
 */
package com.ralritor.mediation2;

import android.content.Context;

/**
 * The waterfall source for SDK versions other than 0. This build has no local waterfall, so the
 * request fails like an unreachable server.
 */
public class LocalPriorityTask extends AdLoadTask {
    public LocalPriorityTask(Context context, PriorityRequest request) {
        // The constructor only forwards to AdLoadTask.
        super(context, request);
    }

    @Override
    public PriorityResponse buildResult() {
        fail("no local waterfall");
        return null;
    }
}
