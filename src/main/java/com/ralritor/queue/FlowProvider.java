package com.ralritor.queue;

import com.ralritor.nc.z;

/**
 * Single-method supplier; each call may return a new or shared flow.
 */
public interface FlowProvider<T> {
  z<T> flow();
}
