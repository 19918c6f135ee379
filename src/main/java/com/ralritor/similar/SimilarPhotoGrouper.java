/*
 * Fingerprints every picture file that is large enough, then clusters the pictures greedily. Each
 * picture not yet grouped, in list order, pulls in every later ungrouped picture within
 * maxDistance bits of its own fingerprint. The photos and hashes lists stay parallel index for
 * index, so a picture whose fingerprint fails is left out of both. fingerprint decodes each file
 * twice, once for bounds only and once subsampled, then shrinks it to 8x8.
 */
package com.ralritor.similar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import co.ralritor.base.similarphotos.entry.Group;
import co.ralritor.base.similarphotos.entry.Photo;

import com.ralritor.files.FileUtils;
import com.ralritor.files.StorageFileItem;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups the pictures in external storage that look alike (see PhotoScanConfig). Runs on the
 * calling thread; it reads every picture, so callers run it off the main thread.
 */
public class SimilarPhotoGrouper {

    /**
     * The groups of two similar pictures or more, in storage order. A picture belongs to the first
     * group whose first picture it resembles.
     */
    public static List<Group> group(Context context, PhotoScanConfig config) {
        List<Photo> photos = new ArrayList<>();
        List<Long> hashes = new ArrayList<>();
        for (StorageFileItem item : FileUtils.getPictureFiles(context)) {
            // Files under minFileSize are skipped before any decoding; with the default of 1, only
            // empty files are skipped.
            if (item.getSize() < config.minFileSize) {
                continue;
            }
            Long hash = fingerprint(item.getPath());
            // Undecodable files go into neither list, which keeps photos[i] matched with
            // hashes[i].
            if (hash != null) {
                photos.add(new Photo(item.getPath(), item.getSize()));
                hashes.add(hash);
            }
        }

        List<Group> groups = new ArrayList<>();
        // Marks pictures already taken by an earlier group, so no picture lands in two groups.
        boolean[] used = new boolean[photos.size()];
        for (int i = 0; i < photos.size(); i++) {
            if (used[i]) {
                continue;
            }
            List<Photo> members = new ArrayList<>();
            members.add(photos.get(i));
            for (int j = i + 1; j < photos.size(); j++) {
                // Hamming distance: XOR leaves a 1 wherever the fingerprints differ and bitCount
                // counts those bits, so fingerprints differing in 3 bits pass with maxDistance 5.
                // Each comparison is against the group's first picture, so two members can be more
                // than maxDistance apart from each other.
                if (!used[j] && Long.bitCount(hashes.get(i) ^ hashes.get(j)) <= config.maxDistance) {
                    used[j] = true;
                    members.add(photos.get(j));
                }
            }
            // Groups of one are dropped. Picture i is never marked used, but the outer loop has
            // already moved past it.
            if (members.size() > 1) {
                Group group = new Group();
                group.setPhotoList(members);
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * 64 bits, one per cell of the picture shrunk to 8x8: set when the cell is brighter than the
     * mean. Null when the file cannot be decoded.
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        // Returns null when the file cannot be opened. With inJustDecodeBounds the decode also
        // returns null, but it fills the out sizes in the options.
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    static Long fingerprint(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        // A non-positive size means the bounds pass could not read the image header.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps the shorter side at about 64 pixels or more. For example, 4000x3000 gives 3000 /
        // 64 = 46, which the decoder lowers to the power of two 32, so the bitmap comes out at
        // roughly 125 by 94.
        options.inSampleSize = Math.max(1, Math.min(bounds.outWidth, bounds.outHeight) / 64);
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            return null;
        }
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 8, 8, true);
        int[] grey = new int[64];
        long sum = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                int color = small.getPixel(x, y);
                // Grey level weights red, green and blue at 30, 59 and 11 percent; e.g. pure red
                // 255 gives 255 * 30 / 100 = 76.
                grey[y * 8 + x] = ((color >> 16 & 0xff) * 30 + (color >> 8 & 0xff) * 59 + (color & 0xff) * 11) / 100;
                sum += grey[y * 8 + x];
            }
        }
        // createScaledBitmap can return the source itself when it is already 8x8, so the scaled
        // copy is recycled only when it is a separate bitmap. The source is recycled once, after
        // the pixels have been read.
        if (small != bitmap) {
            small.recycle();
        }
        bitmap.recycle();
        // Integer mean of the 64 grey levels. A cell strictly above it sets bit y*8+x, so a
        // picture of one flat colour hashes to 0.
        long mean = sum / 64;
        long hash = 0;
        for (int i = 0; i < 64; i++) {
            if (grey[i] > mean) {
                hash |= 1L << i;
            }
        }
        return hash;
    }
}
