/*
 * Flags blurry images by counting strong edges, where an image with few edge pixels is blurry.
 * Each image's score is either read from a SharedPreferences cache keyed by file path or computed
 * on the worker pool. Computing runs a 3x3 Laplacian over the image's thumbnail, scaled so its
 * shorter side is 64 pixels. Both paths post back through handler before they touch pendingCount,
 * results or the listeners. Callers must call setPendingCount with the number of images before
 * scan, because onFinished fires only when that counter drops to zero.
 */
package com.ralritor.blurry;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.MediaStore;

import com.ralritor.cleaner.app.manager.tool.CustomApplication;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.blurry.BitmapBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlurDetector {
    public final String TAG = BlurDetector.class.getSimpleName();
    /**
     * Comparisons use threshold / 10000, which is 100 in integer division, so an image with fewer
     * than 100 edge pixels counts as blurry.
     */
    public final int threshold = 1000000;
    public static volatile BlurDetector instance;
    public List<BlurListener> listeners;
    public List<BitmapBO> results;
    /**
     * Decremented exactly once per image, whether its score came from the cache, was computed, or
     * failed with an exception.
     */
    public int pendingCount = 0;
    public Handler handler;

    public interface BlurListener {
        void onBlurComputed(BitmapBO bitmap, double score);
        void onRemoved(String path);
        void onFinished();
    }

    public void addListener(BlurListener listener) {
        listeners.add(listener);
    }

    public void removeListener(BlurListener listener) {
        listeners.remove(listener);
    }

    public BlurDetector() {
        listeners = new ArrayList<>();
        results = new ArrayList<>();
        // A Handler built this way binds to the Looper of the thread running the constructor, and
        // every posted callback runs on that thread.
        handler = new Handler();
    }

    /**
     * The context argument is not read. The first call creates the shared instance with
     * double-checked locking on the volatile field.
     */
    public static BlurDetector getInstance(Context context) {
        if (instance == null) {
            synchronized (BlurDetector.class) {
                if (instance == null) {
                    instance = new BlurDetector();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 1000000 when the path has no stored entry, and checkBitmap treats that value as "not
     * cached".
     */
    private double getStoredScore(Context context, String path) {
        SharedPreferences sharedPref = context.getSharedPreferences("blurry_image_list", Context.MODE_PRIVATE);
        HashMap<String, Long> scores = (HashMap<String, Long>) sharedPref.getAll();
        if (scores.containsKey(path)) {
            // The stored Long, written by saveScore, unboxes and widens to double.
            return scores.get(path);
        }
        return 1000000;
    }

    public List<BitmapBO> getResults() {
        return results;
    }

    public void setPendingCount(int total) {
        pendingCount = total;
    }

    /**
     * Only clears old results and dispatches the work; results and listener calls arrive later
     * through posted callbacks.
     */
    public void scan(List<BitmapBO> datas) {
        if (this.results != null) {
            this.results.clear();
        }
        for (BitmapBO bitmap : datas) {
            checkBitmap(bitmap);
        }
    }

    private void checkBitmap(final BitmapBO bitmap) {
        final String path = bitmap.getPath();
        boolean useCache = true;
        final double score = getStoredScore(CustomApplication.getAppContext(), path);
        // A stored score of exactly 1000000 is indistinguishable from a missing entry, so that
        // image is scored again.
        if (score == 1000000) {
            useCache = false;
        }

        if (useCache) {
            // Cached scores are reported on the handler thread after 300 ms, so no listener call
            // happens inside scan itself.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pendingCount--;
                    // For example, a cached score of 42 is below 100, so the image is added and
                    // reported; a score of 100 or more is dropped silently.
                    if (score < threshold / 10000) {
                        results.add(bitmap);
                        for (BlurListener listener : listeners) {
                            listener.onBlurComputed(bitmap, score);
                        }
                    }
                    notifyIfFinished();
                }
            }, 300);
        } else {
            // Uncached images are scored on the shared pool, so at most four images are scored at
            // the same time.
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    final double score;
                    Bitmap thumb = null;
                    Bitmap blurResult = null;
                    try {
                        // get thumb nail
                        long start = System.currentTimeMillis();
                        // Any exception while reading or scaling the thumbnail lands in the catch
                        // block below, which still counts the image as done.
                        thumb = MediaStore.Images.Thumbnails.getThumbnail(CustomApplication.getAppContext().getContentResolver(), bitmap.getId(),
                                MediaStore.Images.Thumbnails.MINI_KIND, null);

                        // check bitmap
                        int dstWidth = 64;
                        // Keeps the aspect ratio with the shorter side at 64. A 512x384 thumbnail
                        // gives ratio 1.333, height 64 and width round(85.33) = 85; a 384x512 one
                        // gives width 64 and height 85.
                        float ratio = (float) thumb.getWidth() / (float) thumb.getHeight();
                        int dstHeight;
                        if (ratio > 1) {
                            dstHeight = dstWidth;
                            dstWidth = Math.round(dstHeight * ratio);
                        } else {
                            dstHeight = Math.round(dstWidth / ratio);
                        }

                        blurResult = Bitmap.createScaledBitmap(thumb, dstWidth, dstHeight, false);
                        // calculate bitmap laplace
                        double result = 0;
                        if (blurResult == null) {
                            score = 0;
                        } else {
                            // Laplace operator
                            int[][] matLaplacian = new int[][]{{0, 1, 0}, {1, -4, 1}, {0, 1, 0}};
                            // Skips the one-pixel border so the 3x3 kernel stays inside the
                            // bitmap; an 85x64 bitmap yields 83 * 62 = 5146 examined pixels.
                            for (int i = 1; i < dstHeight - 1; i++) {
                                for (int j = 1; j < dstWidth - 1; j++) {
                                    int val = 0;
                                    // slide the operator
                                    for (int m = -1; m <= 1; m++) {
                                        for (int n = -1; n <= 1; n++) {
                                            // getPixel takes column then row, so j + n is x and i
                                            // + m is y. The kernel weighs the centre by -4 and its
                                            // four direct neighbours by +1.
                                            val += toGray(blurResult.getPixel(j + n, i + m)) * matLaplacian[m + 1][n + 1];
                                        }
                                    }

                                    // A response magnitude above 100 counts as one edge pixel, so
                                    // sharper images get higher scores.
                                    if (val > 100 || val < -100) {
                                        result++;
                                    }
                                }
                            }
                            // score is final and assigned on both branches so the posted runnable
                            // can capture it.
                            score = result;
                        }
                        if (blurResult != null) {
                            blurResult.recycle();
                        }
                        // Hands the result back to the handler thread, which saves the score so
                        // the next scan takes the cached path.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                pendingCount--;
                                saveScore(CustomApplication.getAppContext(), score, bitmap.getPath());
                                if (score < threshold / 10000) {
                                    String s = "blurry2:" + bitmap.getPath();
                                    results.add(bitmap);
                                    for (BlurListener listener : listeners) {
                                        listener.onBlurComputed(bitmap, score);
                                    }

                                }
                                notifyIfFinished();
                            }
                        });

                        if (thumb != null) {
                            thumb.recycle();
                        }
                    } catch (Throwable ex) {
                        // images that cannot be read are skipped, but still count as done
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                pendingCount--;
                                notifyIfFinished();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Tells the listeners that the scan is over once every image has been counted, whether or not
     * the last one was blurry.
     */
    private void notifyIfFinished() {
        // Fires each time the counter is exactly zero. If the count was never set, the first
        // decrement makes it -1 and onFinished never fires.
        if (pendingCount == 0) {
            for (BlurListener listener : listeners) {
                listener.onFinished();
            }
        }
    }

    public void saveScore(Context context, double score, String path) {
        SharedPreferences sharedPref = context.getSharedPreferences("blurry_image_list", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The score is truncated to a long, and commit writes synchronously on the calling thread.
        editor.putLong(path, (long) score);
        editor.commit();
    }

    /**
     * Dropping the cached entry makes the next scan recompute this path's score.
     */
    public void removeScore(Context context, String path) {
        SharedPreferences sharedPref = context.getSharedPreferences("blurry_image_list", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(path);
        editor.commit();
    }

    public static int toGray(int color) {
        // Weighted grayscale from a packed ARGB int with red 0.3, green 0.59 and blue 0.11,
        // ignoring alpha; 0xFFFF0000 gives 255 * 0.3 = 76.5, cast to 76.
        return (int) ((color >> 16 & 0xff) * 0.3 + (color >> 8 & 0xff) * 0.59 + ((color) & 0xff) * 0.11);
    }
}
