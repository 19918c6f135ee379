package com.ralritor.mediation;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Has no members of its own beyond those inherited from MessageLiteOrBuilder.
 */
public interface ExtInfoOrBuilder
    extends MessageLiteOrBuilder {
}
