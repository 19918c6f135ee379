package com.ralritor.mediation;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members and only inherits from n1.
 */
public interface ServerTimeResponseOrBuilder
    extends MessageLiteOrBuilder {
}
