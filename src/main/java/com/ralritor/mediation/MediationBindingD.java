package com.ralritor.mediation;

import com.ralritor.message.n1;

/**
 * Declares nothing itself; its identity as a separate type is all it adds.
 */
public interface MediationBindingD
    extends n1 {
}
