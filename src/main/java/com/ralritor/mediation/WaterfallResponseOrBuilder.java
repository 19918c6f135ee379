package com.ralritor.mediation;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members; it is a separate subtype of MessageLiteOrBuilder.
 */
public interface WaterfallResponseOrBuilder
    extends MessageLiteOrBuilder {
}
