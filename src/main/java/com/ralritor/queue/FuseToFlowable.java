/*
 * Lets an object hand out a Flowable form of itself on request.
 */
package com.ralritor.queue;

import io.reactivex.Flowable;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface FuseToFlowable<T> {
  Flowable<T> fuseToFlowable();
}
