package com.ralritor.queue;

import com.ralritor.nc.o0;

/**
 * One abstract method, so a lambda or method reference can implement it.
 */
public interface IteratorProvider<T> {

    o0<T> iterator();
}
