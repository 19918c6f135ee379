package com.ralritor.mediation;

import com.ralritor.message.n1;

/**
 * Adds no members; it is a separate subtype of n1.
 */
public interface MediationBindingI
    extends n1 {
}
