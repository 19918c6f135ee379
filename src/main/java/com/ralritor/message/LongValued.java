/*
 * Protobuf lite message view that exposes a single long value.
 */
package com.ralritor.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LongValued extends MessageLiteOrBuilder {

    long getValue();
}
