package com.ralritor.events;

/**
 * Posted on the default EventBus to stop the quick-swipe service.
 */
public class SwipeStopEvent {
}
