package com.ralritor.queue;

/**
 * Adds nothing itself and joins FusionQueue with the d contract.
 */
public interface FusionSource<T> extends FusionQueue<T>, org.reactivestreams.Subscription {
}
