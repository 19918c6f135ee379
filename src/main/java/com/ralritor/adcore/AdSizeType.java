/*
 * The fixed set of banner sizes an AdConfig can ask for.
 */
package com.ralritor.adcore;

/** Banner sizes: 50 dp, 90 dp high, or a 250 dp medium rectangle. */
public enum AdSizeType {
    BANNER_50, BANNER_90, RECTANGLE_250
}
