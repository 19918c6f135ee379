/*
 * Exposes the SingleSource of type T that an object reads from.
 */
package com.ralritor.queue;

import io.reactivex.SingleSource;

/**
 * One abstract method, so a lambda or method reference can implement it.
 */
public interface HasUpstreamSingleSource<T> {

    SingleSource<T> source();
}
