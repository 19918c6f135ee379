package com.ralritor.mediation;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members; only its distinct type sets it apart from MessageLiteOrBuilder.
 */
public interface ExtAdConfigResponseOrBuilder
    extends MessageLiteOrBuilder {
}
