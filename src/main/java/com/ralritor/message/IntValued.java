package com.ralritor.message;

/**
 * Message view that exposes its value as an int.
 */
public interface IntValued extends MessageLiteOrBuilder {
    int getValue();
}
