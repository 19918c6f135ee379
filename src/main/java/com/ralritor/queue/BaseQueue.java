/*
 * Minimal queue contract: offer one or two non-null values, poll a possibly null value with
 * checked exceptions declared, clear, and test emptiness.
 */
package com.ralritor.queue;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.concurrent.ExecutionException;

public interface BaseQueue<T> {

    boolean offer(@NonNull T value);

    boolean offer(@NonNull T v1, @NonNull T v2);

    @Nullable
    T poll() throws InterruptedException, ExecutionException;

    void clear();
    boolean isEmpty();
}
