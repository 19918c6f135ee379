/*
 * Marker interface that adds no members to the protobuf lite message-or-builder type.
 */
package com.ralritor.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Extensible extends MessageLiteOrBuilder {
}
