package com.ralritor.events;

/**
 * Posted on the default EventBus to start the quick-swipe service.
 */
public class SwipeStartEvent {
}
