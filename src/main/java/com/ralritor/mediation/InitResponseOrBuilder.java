package com.ralritor.mediation;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Has no body of its own and extends MessageLiteOrBuilder alone.
 */
public interface InitResponseOrBuilder
    extends MessageLiteOrBuilder {
}
