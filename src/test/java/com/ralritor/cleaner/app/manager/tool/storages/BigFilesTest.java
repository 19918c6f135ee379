/*
 * Robolectric tests for the big-files overview and its per-category list, using a 3 MiB video
 * under Movies and a 2 KiB picture under Pictures placed before each test. The overview shows each
 * category's size and their total, and opens the list with a file type extra. The list shows only
 * that category, opens a details dialog on a row tap and tracks the checked size on its delete
 * label. It deletes checked files only after confirmation. IO work runs on the trampoline
 * scheduler, so scans and deletes finish before the main looper is idled.
 */
package com.ralritor.cleaner.app.manager.tool.storages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.storages.big_files.BigFileListActivity;
import com.ralritor.cleaner.app.manager.tool.storages.big_files.BigFilesActivity;
import com.ralritor.files.FileUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BigFilesTest {
    private File video;
    private File picture;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // 3 * 1024 * 1024 = 3,145,728 bytes, so the overview total expected below is 3,145,728 +
        // 2,048 = 3,147,776.
        video = StorageTestSupport.place("Movies/a.mp4", 3 * 1024 * 1024);
        picture = StorageTestSupport.place("Pictures/b.jpg", 2048);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void overviewShowsCategorySizesAndOpensTheVideoList() throws Exception {
        BigFilesActivity activity = Robolectric.buildActivity(BigFilesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(FileUtils.formatSize(activity, 3 * 1024 * 1024), activity.textViewVideoSize.getText().toString());
        assertEquals(FileUtils.formatSize(activity, 2048), activity.textViewPictureSize.getText().toString());
        assertEquals(FileUtils.formatSize(activity, 3 * 1024 * 1024 + 2048), activity.textViewBigSize.getText().toString());

        StorageTestSupport.click(activity.findViewById(R.id.layout_video));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigFileListActivity.class.getName(), next.getComponent().getClassName());
        // A default of 0 makes the check fail if the extra is missing; 1 is the value the next
        // test uses to open the video list.
        assertEquals(1, next.getIntExtra(BigFileListActivity.EXTRA_FILE_TYPE, 0));
    }

    @Test
    public void videoListDeletesOnlyTheCheckedFileAfterConfirming() throws Exception {
        Intent intent = new Intent().putExtra(BigFileListActivity.EXTRA_FILE_TYPE, 1);
        BigFileListActivity activity = Robolectric.buildActivity(BigFileListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.files.size());
        assertEquals("a.mp4", activity.files.get(0).getName());

        // nothing checked: no dialog, nothing deleted
        StorageTestSupport.click(activity.textViewDelete);
        // With nothing checked, the delete action opens no dialog and leaves the file in place.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(video.exists());

        RecyclerView list = activity.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The video's row is at position 1, after another row at 0; tapping the row itself shows
        // details rather than checking it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.app.Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(video.getPath(), ((TextView) details.findViewById(R.id.text_path)).getText().toString());
        // Dismissed so the latest dialog found later is the delete confirmation.
        details.dismiss();

        CheckBox box = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox);
        box.performClick();
        assertEquals(activity.getString(R.string.function_delete_size, FileUtils.formatSize(activity, 3 * 1024 * 1024)),
                activity.textViewDelete.getText().toString());

        StorageTestSupport.click(activity.textViewDelete);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Only confirming deletes; the idle then runs pending main-thread work before the results
        // are read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(video.exists());
        // The picture belongs to another category and was never checked, so it must survive.
        assertTrue(picture.exists());
        assertTrue(activity.files.isEmpty());
        // With nothing left checked, the label shows the size formatted from 0.
        assertEquals(activity.getString(R.string.function_delete_size, FileUtils.formatSize(activity, 0)),
                ((TextView) activity.findViewById(R.id.text_delete)).getText().toString());
    }
}
