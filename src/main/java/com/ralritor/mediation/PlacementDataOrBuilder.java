package com.ralritor.mediation;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing to MessageLiteOrBuilder apart from being a distinct interface type.
 */
public interface PlacementDataOrBuilder
    extends MessageLiteOrBuilder {
}
