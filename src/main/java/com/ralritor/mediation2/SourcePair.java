package com.ralritor.mediation2;

import mediation.AdFormat;
import mediation.AdSource;

/** One network that can serve one ad format. */
public class SourcePair {
    public final AdSource source;
    public final AdFormat adapterConfig;

    public SourcePair(AdSource source, AdFormat adapterConfig) {
        this.source = source;
        this.adapterConfig = adapterConfig;
    }
}
