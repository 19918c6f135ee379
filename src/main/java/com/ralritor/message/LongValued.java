package com.ralritor.message;

/**
 * Message view that exposes its value as a long.
 */
public interface LongValued extends MessageLiteOrBuilder {

    long getValue();
}
