/*
 * Narrows BaseQueue so that poll declares no checked exceptions and may still return null.
 */
package com.ralritor.queue;

import io.reactivex.annotations.Nullable;

public interface PollingQueue<T> extends BaseQueue<T> {

    @Override
    @Nullable
    T poll();
}
