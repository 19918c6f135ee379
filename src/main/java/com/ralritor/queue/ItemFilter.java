package com.ralritor.queue;

import com.ralritor.nc.o;

/**
 * Adds a per-item accept test on top of the inherited o contract.
 */
public interface ItemFilter<T> extends o<T> {

    boolean accepts(T item);
}
