package com.ralritor.queue;

import com.ralritor.rc.f;

public interface PollingQueue<T> extends BaseQueue<T> {

    /**
     * Narrows poll so it throws no checked exceptions, unlike BaseQueue.poll.
     */
    @Override
    @f
    T poll();
}
