package com.ralritor.queue;

import com.ralritor.nc.g;

/**
 * Unlike the other providers here, it is not generic.
 */
public interface TokenProvider {
  g token();
}
