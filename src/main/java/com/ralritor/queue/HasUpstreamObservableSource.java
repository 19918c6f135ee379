/*
 * Exposes the ObservableSource of type T that an object reads from.
 */
package com.ralritor.queue;

import io.reactivex.ObservableSource;

/**
 * Only one abstract method, so it works as a functional interface.
 */
public interface HasUpstreamObservableSource<T> {

  ObservableSource<T> source();
}
