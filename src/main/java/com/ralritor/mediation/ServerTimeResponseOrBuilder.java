package com.ralritor.mediation;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members and only inherits from MessageLiteOrBuilder.
 */
public interface ServerTimeResponseOrBuilder
    extends MessageLiteOrBuilder {
}
