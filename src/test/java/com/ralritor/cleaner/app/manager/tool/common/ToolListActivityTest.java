/*
 * Robolectric tests for the tool list. Each row click should start the right screen, and a null
 * return from RowClicks.click means nothing was started. Some rows have gates. The manage-apps row
 * is clicked only after storage permission is granted. The app-lock row first requires usage
 * access, through a dialog and a settings round trip that ends in a toast or the pattern screen.
 */
package com.ralritor.cleaner.app.manager.tool.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.RowClicks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolListActivityTest {

    /**
     * Common package prefix for the expected class names.
     */
    private static final String TOOL = "com.ralritor.cleaner.app.manager.tool.";

    @Test
    public void eachToolRowOpensItsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // TYPE_DEFAULT gives the ten-row list the comments below name in order.
        ToolListActivity activity = Robolectric.buildActivity(ToolListActivity.class,
                new Intent().putExtra(ToolListActivity.EXTRA_TYPE, ToolListActivity.TYPE_DEFAULT)).setup().get();
        assertEquals(10, activity.recyclerView.getAdapter().getItemCount());

        // clean, slot, app lock, notifications, manage apps, cooler, battery, big files, game, photos
        assertEquals(TOOL + "clean.adapter.expandable.JunkCleanActivity", RowClicks.click(activity, activity.recyclerView, 0));
        // The slot row, at position 1, starts no activity.
        assertNull(RowClicks.click(activity, activity.recyclerView, 1));
        assertEquals(TOOL + "clear_notify.activity.NotificationPermissionActivity", RowClicks.click(activity, activity.recyclerView, 3));
        assertEquals(TOOL + "hot_tools.cooler.CpuCoolerActivity", RowClicks.click(activity, activity.recyclerView, 5));
        assertEquals(TOOL + "hot_tools.battery.BatterySaverActivity", RowClicks.click(activity, activity.recyclerView, 6));
        assertEquals(TOOL + "storages.big_files.BigFilesActivity", RowClicks.click(activity, activity.recyclerView, 7));
        assertEquals(TOOL + "hot_tools.game.GameBoosterActivity", RowClicks.click(activity, activity.recyclerView, 8));
        assertEquals(TOOL + "storages.duplicate_photo.PhotoManagerActivity", RowClicks.click(activity, activity.recyclerView, 9));

        // Row 4 is checked only after WRITE_EXTERNAL_STORAGE is granted, so it is expected to open
        // AppManagerActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(TOOL + "storages.packages.AppManagerActivity", RowClicks.click(activity, activity.recyclerView, 4));

        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // With usage stats denied, the app-lock row shows a dialog instead of starting anything.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertNull(RowClicks.click(activity, activity.recyclerView, 2));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button opens the usage access settings.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // A result of 2222 while access is still denied shows applock_open_setting_failed.
        activity.onActivityResult(2222, 0, null);
        assertEquals(activity.getString(R.string.applock_open_setting_failed), ShadowToast.getTextOfLatestToast());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Once access is allowed, the same result opens CreatePatternActivity with TYPE 0.
        activity.onActivityResult(2222, 0, null);
        Intent lock = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralritor.applock.lock.CreatePatternActivity", lock.getComponent().getClassName());
        assertEquals(0, lock.getIntExtra("TYPE", -1));
    }

    @Test
    public void typeThreeStartsWithBoost() {
        // With TYPE_FOURTH, the list's first row is the boost entry.
        ToolListActivity activity = Robolectric.buildActivity(ToolListActivity.class,
                new Intent().putExtra(ToolListActivity.EXTRA_TYPE, ToolListActivity.TYPE_FOURTH)).setup().get();
        assertEquals(TOOL + "boost.BoostActivity", RowClicks.click(activity, activity.recyclerView, 0));
    }
}
