/*
 * Holds two mutable thresholds for a similar-photo scan. create ignores its context and returns
 * the defaults: a 5-bit distance and a 1-byte minimum size.
 */
package com.ralritor.similar;

import android.content.Context;

/**
 * How SimilarPhotoGrouper compares pictures: each is shrunk to an 8x8 grey fingerprint (one bit
 * per cell: brighter than the mean or not), and two pictures are similar when their fingerprints
 * differ in at most maxDistance of the 64 bits.
 */
public class PhotoScanConfig {
    public int maxDistance = 5;
    /** Pictures smaller than this many bytes are left out. */
    public long minFileSize = 1;

    public static PhotoScanConfig create(Context context) {
        return new PhotoScanConfig();
    }
}
