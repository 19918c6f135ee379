/*
 * Tests the photo overview and two of its sub-lists against three PNGs added to the fake media
 * store before each test: a 128x96 image, half black and half white, in the public
 * Pictures/Screenshots folder, and two flat grey camera photos of 256x192 and 128x96. The RxJava
 * IO scheduler is replaced with a trampoline so work the screens start on it runs at once on the
 * calling thread, and tearDown resets the plugins so later tests get the normal schedulers. Each
 * test then idles the main looper, reads the screens' fields and clicks through dialogs to check
 * which files get deleted.
 */
package com.ralritor.cleaner.app.manager.tool.storages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.blurry.BlurDetector;
import com.ralritor.cleaner.app.manager.tool.LooperWait;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.PhotoManagerActivity;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.SimilarPhotosActivity;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.ScreenshotsActivity;
import com.ralritor.files.FileUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaStore;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoManagerTest {
    /**
     * Set in setUp; tests compare their lengths with the sizes shown on screen and check which
     * ones still exist.
     */
    private File screenshot;
    private File bigPhoto;
    private File smallPhoto;

    /**
     * Uniform grey fill; the overview test expects two such images of different sizes to form one
     * similar group.
     */
    private static Bitmap flat(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return bitmap;
    }

    /**
     * Left half black, right half white, because x < 64 splits the 128-pixel width in two; it
     * looks unlike the grey photos, which keeps the screenshot out of their similar group.
     */
    private static Bitmap halves() {
        Bitmap bitmap = Bitmap.createBitmap(128, 96, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 128; x++) {
                bitmap.setPixel(x, y, x < 64 ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Before
    public void setUp() throws Exception {
        // The trampoline runs IO-scheduled work right away on the current thread, so its results
        // are ready by the time the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        FakeMediaStore media = FakeMediaStore.register();
        // addImage returns the row, whose index 1 is the absolute path the File is rebuilt from.
        screenshot = new File((String) media.addImage(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots/shot.png"), halves())[1]);
        bigPhoto = new File((String) media.addImage("DCIM/Camera/big.png", flat(256, 192))[1]);
        smallPhoto = new File((String) media.addImage("DCIM/Camera/small.png", flat(128, 96))[1]);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Same layout step as in the other list tests, but the caller chooses the adapter position,
     * because holders exist only after measure and layout.
     */
    private static CheckBox rowBox(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Presses the positive button of the latest dialog, which must be the AndroidX type, then
     * idles so the deletion it starts runs before any assertion.
     */
    private static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void overviewSizesScreenshotsAndSimilarPhotosAndTheLargestIsKept() throws Exception {
        PhotoManagerActivity overview = Robolectric.buildActivity(PhotoManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The screenshot size is just the one screenshot file's length, while the similar-photos
        // size is the two camera photos' lengths added together.
        assertEquals(FileUtils.formatSize(overview, screenshot.length()), overview.textViewScreenshotsSize.getText().toString());
        assertEquals(FileUtils.formatSize(overview, bigPhoto.length() + smallPhoto.length()),
                overview.textViewSimilarPhotosSize.getText().toString());
        assertEquals(1, overview.similarGroups.size());

        StorageTestSupport.click(overview.findViewById(R.id.layoutSimilarPhotos));
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(SimilarPhotosActivity.class.getName(), next.getComponent().getClassName());

        SimilarPhotosActivity groups = Robolectric.buildActivity(SimilarPhotosActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The single group preselects exactly one photo, and it is the smaller one, so the larger
        // photo is the one kept.
        assertEquals(1, groups.selectedCount);
        assertEquals(smallPhoto.getAbsolutePath(), groups.selectedPaths.get(0));

        StorageTestSupport.click(groups.findViewById(R.id.text_view_bottom));
        confirm();
        // Deleting the selection removes only the small photo and then closes the screen.
        assertFalse(smallPhoto.exists());
        assertTrue(bigPhoto.exists());
        assertTrue(groups.isFinishing());
    }

    @Test
    public void blurrySizeIsTheSameAfterReturningFromASubList() throws Exception {
        // Every thumbnail is flat grey, so all three images are expected to count as blurry and
        // blurrySize to equal the sum of the three file lengths.
        ShadowMediaStore.setStubBitmapForThumbnails(flat(256, 192));
        BlurDetector.instance = null;
        ActivityController<PhotoManagerActivity> controller = Robolectric.buildActivity(PhotoManagerActivity.class).setup();
        PhotoManagerActivity overview = controller.get();
        // Waits on a condition instead of a single idle because the detector finishes scoring at a
        // time the test does not control.
        LooperWait.until(() -> overview.blurryDetector != null && overview.blurryDetector.pendingCount == 0);
        long all = screenshot.length() + bigPhoto.length() + smallPhoto.length();
        assertEquals(all, overview.blurrySize);

        // the second scan is served from the stored scores, 300 ms after it starts
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Moving the looper clock forward 300 ms reaches the delayed delivery of the stored
        // scores; after it, the size must equal the first scan's total again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, overview.blurryDetector.pendingCount);
        assertEquals(all, overview.blurrySize);
    }

    @Test
    public void screenshotsDeleteOnlyTheCheckedOne() throws Exception {
        ScreenshotsActivity activity = Robolectric.buildActivity(ScreenshotsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the file in the Screenshots folder is listed, not the camera photos.
        assertEquals(1, activity.items.size());

        StorageTestSupport.click(activity.findViewById(R.id.delete_button));
        // With nothing checked, delete opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        rowBox(activity.recyclerView, 1, R.id.check_box_photo).performClick();
        StorageTestSupport.click(activity.findViewById(R.id.delete_button));
        confirm();
        assertFalse(screenshot.exists());
        // The camera photo survives, so delete acted only on the checked screenshot.
        assertTrue(bigPhoto.exists());
        assertTrue(activity.items.isEmpty());
    }
}
