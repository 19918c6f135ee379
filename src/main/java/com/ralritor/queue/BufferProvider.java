package com.ralritor.queue;

import com.ralritor.nc.q;

/**
 * Has one abstract method, so a method reference can implement it.
 */
public interface BufferProvider<T> {
  q<T> buffer();
}
