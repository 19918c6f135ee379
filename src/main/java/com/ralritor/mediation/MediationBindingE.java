package com.ralritor.mediation;

import com.ralritor.message.n1;

/**
 * Has no body of its own and extends n1 alone.
 */
public interface MediationBindingE
    extends n1 {
}
