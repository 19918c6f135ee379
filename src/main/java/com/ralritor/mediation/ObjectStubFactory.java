package com.ralritor.mediation;

/**
 * Marker type taken by the blocking stub's three-argument constructor.
 */
public final class ObjectStubFactory implements com.ralritor.jc.d.a_2<Object> {

    @Override
    public Object newStub(com.ralritor.cc.g channel, com.ralritor.cc.f callOptions) {
        // Yields null for any arguments, so no usable stub comes from here.
        return null;
    }
}
