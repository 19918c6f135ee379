/*
 * Protobuf lite message view that exposes a single int value.
 */
package com.ralritor.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface IntValued extends MessageLiteOrBuilder {
    int getValue();
}
