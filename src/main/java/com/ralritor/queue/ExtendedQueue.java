package com.ralritor.queue;

import com.ralritor.sc.c;

/**
 * Declares no members of its own; it only combines FusionQueue with c.
 */
public interface ExtendedQueue<T> extends FusionQueue<T> ,c{}
