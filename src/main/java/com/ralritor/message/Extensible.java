package com.ralritor.message;

/**
 * Marker interface. It declares nothing beyond MessageLiteOrBuilder.
 */
public interface Extensible extends MessageLiteOrBuilder {
}
