package com.ralritor.mediation;

import com.ralritor.message.n1;

/**
 * Declares no members and only inherits from n1.
 */
public interface MediationBindingG
    extends n1 {
}
