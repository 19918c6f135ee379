/*
 * Runs two photo-cleaning screens end to end: the app-cache photos screen and the blurry photos
 * screen. Each test places real files in emulated external storage, opens the screen, checks a row
 * through its check view, presses delete, confirms the dialog, and then checks that the file is
 * gone from disk and the screen's list is empty. The blurry screen gets its data from a photo
 * added directly to the detector singleton's results, with no scan.
 */
package com.ralritor.cleaner.app.manager.tool.storages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.blurry.BlurDetector;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.CachePhotosActivity;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.blurry.BitmapBO;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.blurry.BlurryPhotosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoListsTest {

    /**
     * Without measure and layout the RecyclerView binds no holders and
     * findViewHolderForAdapterPosition returns null; both tests expect their single item row at
     * adapter position 1.
     */
    private static CheckBox rowBox(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(1).itemView.findViewById(id);
    }

    private static androidx.appcompat.app.AlertDialog dialog() {
        // Cast to the AndroidX dialog, the type these screens are expected to show; a framework
        // dialog would fail the cast.
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cachePhotosDeleteTheCheckedAppCache() throws Exception {
        // An installed package named com.a gives the cache screen an app whose Android/data cache
        // folder can hold the file placed below.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.a";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.a";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // place only sets the length, so the 5000 bytes exist on disk without any content being
        // written.
        File cached = StorageTestSupport.place("Android/data/com.a/cache/thumb.jpg", 5000);

        CachePhotosActivity activity = Robolectric.buildActivity(CachePhotosActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One entry is expected: the single installed app with a cache file.
        assertEquals(1, activity.cacheInfos.size());

        // app caches come checked: unchecking leaves nothing to delete and no dialog
        CheckBox box = rowBox(activity.recyclerView, R.id.checkBox);
        box.performClick();
        StorageTestSupport.click(activity.findViewById(R.id.buttonDelete));
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Checking the box again makes delete ask for confirmation, and the dialog's message is
        // the cache message.
        box.performClick();
        StorageTestSupport.click(activity.findViewById(R.id.buttonDelete));
        assertEquals(activity.getString(R.string.cache_dialog_message),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // Confirming starts the deletion; idling lets any work the screen posts to the main looper
        // finish before the file and the list are checked.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(cached.exists());
        assertTrue(activity.cacheInfos.isEmpty());
    }

    @Test
    public void blurryPhotosDeleteTheCheckedOne() throws Exception {
        // No rows are added, so any media store query the screen makes gets an empty cursor rather
        // than failing.
        FakeMediaStore.register();
        File blurry = StorageTestSupport.place("DCIM/blurry.jpg", 3000);
        BitmapBO photo = new BitmapBO();
        photo.setPath(blurry.getAbsolutePath());
        // Cleared so that getInstance creates a detector for this test, and the photo is then put
        // straight into its results list.
        BlurDetector.instance = null;
        BlurDetector.getInstance(RuntimeEnvironment.getApplication()).getResults().add(photo);

        BlurryPhotosActivity activity = Robolectric.buildActivity(BlurryPhotosActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        rowBox(activity.recyclerView, R.id.iv_check).performClick();
        // The click on the row's check view flips the checked flag on the photo object itself.
        assertTrue(photo.isChecked());

        StorageTestSupport.click(activity.findViewById(R.id.deleteView));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(blurry.exists());
        assertTrue(activity.bitmaps.isEmpty());
    }
}
