package com.ralritor.mediation;

import com.ralritor.message.n1;

/**
 * Has no body beyond n1; it differs from it only by type.
 */
public interface MediationBindingH
    extends n1 {
}
