/*
 * Lets a banner adapter ask the requesting banner which size to load.
 */
package com.ralritor.adcore;

/** What a banner adapter needs from the banner that asks for it. */
public interface AdConfig {
    AdSizeType getAdSizeType();
}
