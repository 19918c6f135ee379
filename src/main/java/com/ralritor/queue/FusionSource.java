package com.ralritor.queue;

/**
 * Adds nothing itself and joins FusionQueue with the Subscription contract.
 */
public interface FusionSource<T> extends FusionQueue<T>, org.reactivestreams.Subscription {
}
