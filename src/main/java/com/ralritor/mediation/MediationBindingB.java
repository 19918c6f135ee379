package com.ralritor.mediation;

import com.ralritor.message.n1;

/**
 * Adds no members; only its distinct type sets it apart from n1.
 */
public interface MediationBindingB
    extends n1 {
}
