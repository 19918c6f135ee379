package com.ralritor.mediation;

import com.ralritor.message.n1;

/**
 * Has no members of its own beyond those inherited from n1.
 */
public interface MediationBindingC
    extends n1 {
}
