/*
 * Protobuf lite message view with a string name, that name's raw bytes, and an optional Any
 * payload tested by hasValue.
 */
package com.ralritor.message;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NamedAnyValued extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    boolean hasValue();

    Any getValue();
}
