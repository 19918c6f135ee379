/*
 * Exposes the CompletableSource an object reads from, through source.
 */
package com.ralritor.queue;

import io.reactivex.CompletableSource;

/**
 * Unlike the other providers here, it is not generic.
 */
public interface HasUpstreamCompletableSource {
  CompletableSource source();
}
