/*
 * One method reports the outcome as a single boolean, with no further detail.
 */
package com.ralritor.mediation2;

/** Whether a placement's activation delay has passed. */
public interface DelayCallback {
    void onResult(boolean available);
}
