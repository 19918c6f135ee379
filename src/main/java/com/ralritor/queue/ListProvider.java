package com.ralritor.queue;

import com.ralritor.nc.e0;

/**
 * Only one abstract method, so it works as a functional interface.
 */
public interface ListProvider<T> {

  e0<T> list();
}
