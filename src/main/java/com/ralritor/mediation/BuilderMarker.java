/*
 * Cannot be instantiated: the private constructor is its only constructor.
 */
package com.ralritor.mediation;

/**
 * Marker type of the generated messages' one-argument builder constructors.
 */
public final class BuilderMarker {
    private BuilderMarker() {
    }
}
