package com.ralritor.mediation;

import com.ralritor.message.n1;

/**
 * Adds nothing to n1 apart from being a distinct interface type.
 */
public interface MediationBindingF
    extends n1 {
}
