/*
 * Pairs a loaded ad object with a flag telling whether it was cached.
 */
package com.ralritor.adcore;

/** A loaded ad handed over together with whether it came from a cache. */
public interface AdHolder {
    Object getAd();

    boolean isFromCache();
}
