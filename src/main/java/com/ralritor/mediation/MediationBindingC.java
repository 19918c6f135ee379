package com.ralritor.mediation;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Has no members of its own beyond those inherited from n1.
 */
public interface MediationBindingC
    extends MessageLiteOrBuilder {
}
