package com.ralritor.queue;

public interface ExecutorProvider<T> {

    /**
     * The return type is fully qualified, and this is the sole abstract method.
     */
    com.ralritor.of.b_2<T> executor();
}
