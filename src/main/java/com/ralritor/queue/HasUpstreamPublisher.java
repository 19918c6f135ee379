/*
 * Exposes the Reactive Streams Publisher that an object reads from.
 */
package com.ralritor.queue;

public interface HasUpstreamPublisher<T> {

    /**
     * The return type is fully qualified, and this is the sole abstract method.
     */
    org.reactivestreams.Publisher<T> source();
}
