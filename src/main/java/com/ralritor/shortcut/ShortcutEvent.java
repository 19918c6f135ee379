/*
 * Carries one flag telling subscribers whether the memory shortcut notification is now on or off.
 */
package com.ralritor.shortcut;

/**
 * Posted on the default EventBus when the memory shortcut notification is switched on or off.
 */
public class ShortcutEvent {
    private final boolean enabled;

    public ShortcutEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
