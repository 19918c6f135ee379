/*
 * A Callable specialization, usable wherever a Callable is expected, whose call returns a T.
 */
package com.ralritor.queue;

import java.util.concurrent.Callable;

public interface ScalarCallable<T> extends Callable<T>{

	/**
	 * Redeclared without a throws clause, so callers need not catch checked exceptions.
	 */
	@Override
	public T call();

}
