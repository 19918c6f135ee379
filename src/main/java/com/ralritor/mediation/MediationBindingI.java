package com.ralritor.mediation;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members; it is a separate subtype of n1.
 */
public interface MediationBindingI
    extends MessageLiteOrBuilder {
}
