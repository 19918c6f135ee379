/*
 * A FlowableSubscriber that also offers tryOnNext, whose boolean result reports on each item to
 * the caller.
 */
package com.ralritor.queue;

import io.reactivex.FlowableSubscriber;

/**
 * Adds a per-item accept test on top of the inherited FlowableSubscriber contract.
 */
public interface ConditionalSubscriber<T> extends FlowableSubscriber<T> {

    boolean tryOnNext(T item);
}
