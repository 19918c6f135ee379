package com.ralritor.queue;

import com.ralritor.nc.w;

/**
 * Lambda-friendly supplier: value is its only abstract method.
 */
public interface ValueProvider<T> {

    w<T> value();
}
