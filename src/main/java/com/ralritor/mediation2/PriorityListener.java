/*
 * Two outcomes of a waterfall fetch: the response, or an error message.
 */
package com.ralritor.mediation2;

/** Receives the waterfall (priority list) fetched for one request. */
public interface PriorityListener {
    void onEvent(PriorityResponse response);

    void onError(String errorMsg);
}
