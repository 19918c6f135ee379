package com.ralritor.queue;

import com.ralritor.rc.e_2;
import com.ralritor.rc.f;

import java.util.concurrent.ExecutionException;

public interface BaseQueue<T> {

    boolean offer(@e_2 T value);

    boolean offer(@e_2 T v1, @e_2 T v2);

    /**
     * Declares checked exceptions, so callers must handle interruption and execution failure.
     */
    @f
    T poll() throws InterruptedException, ExecutionException;

    void clear();
    boolean isEmpty();
}
