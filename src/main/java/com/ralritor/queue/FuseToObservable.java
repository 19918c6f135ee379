/*
 * Lets an object hand out an Observable form of itself on request.
 */
package com.ralritor.queue;

import io.reactivex.Observable;

/**
 * Single-method supplier; each call may return a new or shared flow.
 */
public interface FuseToObservable<T> {
  Observable<T> fuseToObservable();
}
