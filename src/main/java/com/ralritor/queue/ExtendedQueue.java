package com.ralritor.queue;

import io.reactivex.disposables.Disposable;

/**
 * Declares no members of its own; it only combines FusionQueue with Disposable.
 */
public interface ExtendedQueue<T> extends FusionQueue<T> ,Disposable{}
