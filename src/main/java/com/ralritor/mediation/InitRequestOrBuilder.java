/*
 * Declares no members and takes everything it offers from MessageLiteOrBuilder.
 */
package com.ralritor.mediation;

import com.google.protobuf.MessageLiteOrBuilder;

public interface InitRequestOrBuilder
    extends MessageLiteOrBuilder {
}
