/*
 * Holds a key and value for an analytics event and prints them as key=value, for example
 * screen=main; a null value prints as null.
 */
package com.ralritor.analytics;

/** One named value sent with an analytics event. */
public class EventParam {
    private final String key;
    private final Object value;

    public EventParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
