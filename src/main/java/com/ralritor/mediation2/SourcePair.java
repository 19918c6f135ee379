/*
 * Immutable pairing of an ad source and an ad format; with no equals override, two pairs are equal
 * only if they are the same object.
 */
package com.ralritor.mediation2;

import mediation.AdFormat;
import mediation.AdSource;

/** One network that can serve one ad format. */
public class SourcePair {
    public final AdSource source;
    public final AdFormat format;

    public SourcePair(AdSource source, AdFormat format) {
        this.source = source;
        this.format = format;
    }
}
