/*
 * Exposes the MaybeSource of type T that an object reads from.
 */
package com.ralritor.queue;

import io.reactivex.MaybeSource;

/**
 * Lambda-friendly supplier: source is its only abstract method.
 */
public interface HasUpstreamMaybeSource<T> {

    MaybeSource<T> source();
}
