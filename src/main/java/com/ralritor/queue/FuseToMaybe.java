/*
 * Lets an object hand out a Maybe form of itself on request.
 */
package com.ralritor.queue;

import io.reactivex.Maybe;

/**
 * Has one abstract method, so a method reference can implement it.
 */
public interface FuseToMaybe<T> {
  Maybe<T> fuseToMaybe();
}
