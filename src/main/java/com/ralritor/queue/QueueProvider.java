package com.ralritor.queue;

import com.ralritor.nc.j;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface QueueProvider<T> {
  j<T> queue();
}
