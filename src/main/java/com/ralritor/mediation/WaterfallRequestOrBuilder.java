package com.ralritor.mediation;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Has no body beyond MessageLiteOrBuilder; it differs from it only by type.
 */
public interface WaterfallRequestOrBuilder
    extends MessageLiteOrBuilder {
}
