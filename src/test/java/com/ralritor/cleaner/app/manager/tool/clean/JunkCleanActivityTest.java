/*
 * Drives the junk clean screen on real files in Robolectric's external storage. The first test
 * places junk through the scanner tests' helper and grants storage permission before starting. It
 * waits for the scan to build four groups, presses the bottom button, and waits for the checked
 * files to be deleted. The second test denies the permission request and checks that the screen
 * reports failure and starts no clean.
 */
package com.ralritor.cleaner.app.manager.tool.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;

import com.ralritor.cleaner.app.manager.tool.LooperWait;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.boost.CompleteActivity;
import com.ralritor.cleaner.app.manager.tool.clean.adapter.expandable.JunkCleanActivity;
import com.ralritor.scanner.CacheScannerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {

    @Test
    public void listsTheFourGroupsAndCleansTheCheckedJunk() throws Exception {
        CacheScannerTest.placeJunk();
        // Granted before the activity starts, so the scan runs at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();

        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        // Group 0 (app cache) is expanded when the scan completes.
        LooperWait.until(() -> activity.adapter.getGroups().size() == 4 && activity.adapter.isGroupExpanded(activity.adapter.getGroups().get(0)));
        // Group order is checked at both ends: app cache first, app junk fourth.
        assertEquals(activity.getString(R.string.app_cache), activity.adapter.getGroups().get(0).getTitle());
        assertEquals(activity.getString(R.string.app_junk), activity.adapter.getGroups().get(3).getTitle());
        // The expected total goes through the same formatter as the screen, so it matches the
        // screen's wording in any locale.
        String total = Formatter.formatFileSize(activity, 100 + 30 + 50);
        assertEquals(total, activity.textViewTotalSize.getText().toString());

        activity.findViewById(R.id.bottom).performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        // Type 2 makes the complete screen show the result value as a string, so the formatted
        // total is passed on unchanged.
        assertEquals(2, result.getIntExtra("type", -1));
        assertEquals(total, result.getStringExtra("result_value"));
        // The activity finishes at once while deletion carries on, which is why the deleted paths
        // are polled afterwards.
        assertTrue(activity.isFinishing());
        LooperWait.until(() -> !new File(root, "Android/data/com.example.app/cache").exists()
                && !new File(root, "notes/run.log").exists()
                && !new File(root, "junkdir/empty").exists()
                && !new File(root, "Android/data/com.android.email/logs/e.txt").exists());
        // This file must survive the clean; the check comes after the wait, once deletion has had
        // its chance to run.
        assertTrue(new File(root, "Android/data/com.gone.app/cache/b.bin").exists());
    }

    @Test
    public void deniedStorageShowsTheToast() {
        // No permission is granted, so setup makes the activity request it.
        ActivityController<JunkCleanActivity> controller = Robolectric.buildActivity(JunkCleanActivity.class).setup();
        JunkCleanActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Reading the recorded intent here keeps it from being mistaken for a start caused by the
        // bottom button below.
        shadowOf(activity).getNextStartedActivity(); // the host's permission dialog
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.scan_failed), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the failed scan, the bottom button starts nothing and the activity stays open.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
