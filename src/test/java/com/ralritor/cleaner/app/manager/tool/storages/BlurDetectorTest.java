/*
 * Drives the blur detector singleton through three one-image scans of images registered in the
 * fake media store, with Robolectric's stub thumbnail supplying the pixels that get scored. Before
 * each scan the test calls setPendingCount(1), and after it calls awaitScores, which idles the
 * main looper until the detector's pendingCount reaches zero or twenty seconds pass. One
 * FinishCounter stays attached for all three scans, so its total must rise by exactly one per
 * scan. The detector's results and the score stored in preferences are read only after each wait.
 */
package com.ralritor.cleaner.app.manager.tool.storages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.ralritor.blurry.BlurDetector;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.blurry.BitmapBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaStore;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurDetectorTest {

    /**
     * Uniform grey 256x192 bitmap with no edges anywhere; the test expects a thumbnail like this
     * to be judged blurry.
     */
    static Bitmap flat() {
        Bitmap bitmap = Bitmap.createBitmap(256, 192, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return bitmap;
    }

    /**
     * Checkerboard of 8-pixel black and white squares: (x / 8 + y / 8) % 2 flips at every 8-pixel
     * boundary, so pixel (0, 0) gives 0 and is black while (8, 0) gives 1 and is white, and edges
     * cover the whole image.
     */
    static Bitmap sharp() {
        Bitmap bitmap = Bitmap.createBitmap(256, 192, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 192; y++) {
            for (int x = 0; x < 256; x++) {
                bitmap.setPixel(x, y, ((x / 8 + y / 8) % 2 == 0) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /**
     * Turns a FakeMediaStore row into the detector's input: indices 0, 1 and 2 are the id,
     * absolute path and byte size in the order addImage lays them out, and the casts would throw
     * on any other row shape.
     */
    static BitmapBO photo(Object[] row) {
        BitmapBO bo = new BitmapBO();
        bo.setId((Long) row[0]);
        bo.setPath((String) row[1]);
        bo.setSize((Long) row[2]);
        return bo;
    }

    /** Idles the main looper until the detector has scored every image (its pool runs apart). */
    static void awaitScores(BlurDetector detector) throws InterruptedException {
        // The 20-second deadline keeps a detector that never drains its pending count from hanging
        // the test; the loop just stops and the assertions that follow fail instead.
        long end = System.currentTimeMillis() + 20000;
        while (detector.pendingCount > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Without idling, anything the detector posts to the main looper stays queued under
            // Robolectric's paused looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Counts the scans that tell their listeners they have finished. */
    static class FinishCounter implements BlurDetector.BlurListener {
        /**
         * Counts onFinished calls; the listener is never removed, so the count keeps growing
         * across every scan in the test.
         */
        int finished;

        @Override
        public void onBlurComputed(BitmapBO bitmap, double score) {
        }

        @Override
        public void onRemoved(String path) {
        }

        @Override
        public void onFinished() {
            finished++;
        }
    }

    @Test
    public void flatGreyIsBlurryAndSharpIsNot() throws Exception {
        FakeMediaStore media = FakeMediaStore.register();
        BitmapBO grey = photo(media.addImage("DCIM/grey.png", flat()));
        BitmapBO edges = photo(media.addImage("DCIM/edges.png", sharp()));
        BitmapBO unreadable = photo(media.addImage("DCIM/unreadable.png", flat()));
        // Cleared so that getInstance does not hand back a detector left over from another test in
        // the same JVM.
        BlurDetector.instance = null;
        BlurDetector detector = BlurDetector.getInstance(RuntimeEnvironment.getApplication());
        FinishCounter counter = new FinishCounter();
        detector.addListener(counter);

        ShadowMediaStore.setStubBitmapForThumbnails(flat());
        // The pending count is set to the number of images before each scan so awaitScores has
        // something to wait for; left at zero, the wait would return at once.
        detector.setPendingCount(1);
        detector.scan(Arrays.asList(grey));
        awaitScores(detector);
        assertEquals(Arrays.asList(grey), detector.getResults());

        ShadowMediaStore.setStubBitmapForThumbnails(sharp());
        detector.setPendingCount(1);
        detector.scan(Arrays.asList(edges));
        awaitScores(detector);
        assertEquals(0, detector.pendingCount);
        assertTrue(detector.getResults().isEmpty());
        // The score is read back from the blurry_image_list preferences, keyed by the image path,
        // with -1 meaning no entry; a checkerboard has to score at least 100.
        long sharpScore = RuntimeEnvironment.getApplication().getSharedPreferences("blurry_image_list", 0).getLong(edges.getPath(), -1);
        assertTrue("score " + sharpScore, sharpScore >= 100);
        // a scan whose last image is not blurry still finishes
        assertEquals(2, counter.finished);

        // an image with no thumbnail is skipped, and the scan still ends
        ShadowMediaStore.setStubBitmapForThumbnails(null);
        detector.setPendingCount(1);
        detector.scan(Arrays.asList(unreadable));
        awaitScores(detector);
        assertEquals(0, detector.pendingCount);
        assertEquals(3, counter.finished);
    }
}
