/*
 * Covers the screen shown after a boost or clean, and the guide adapter behind its tool list.
 * start adds the type to the given intent and runs the activity's full setup. Type 0 formats a
 * long byte count, type 1 shows an int count and type 2 shows a string as given. After a 3-second
 * animation the list holds ten tool rows, and each row is clicked through RowClicks to read the
 * screen it opens. The app lock row depends on the usage access mode set through the AppOps
 * shadow, and the app manager row depends on storage permission.
 */
package com.ralritor.cleaner.app.manager.tool.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.RowClicks;
import com.ralritor.cleaner.app.manager.tool.home.HomeGuideAdapter;
import com.ralritor.model.HomeGuideItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CompleteActivityTest {

    /**
     * Package prefix of the expected target activities; the app lock screen lives in another
     * package and is written out in full.
     */
    private static final String TOOL = "com.ralritor.cleaner.app.manager.tool.";

    /**
     * putExtra returns the same intent, so the caller's intent is changed and passed on with the
     * type added.
     */
    private static CompleteActivity start(int type, Intent extras) {
        return Robolectric.buildActivity(CompleteActivity.class, extras.putExtra("type", type)).setup().get();
    }

    @Test
    public void showsTheTextOfEachType() {
        // 3L << 30 is 3 GiB; the expected text runs it through Formatter.formatFileSize, so the
        // check holds under any locale's number format.
        CompleteActivity memory = start(0, new Intent().putExtra("result_value", 3L << 30));
        assertEquals(memory.getString(R.string.cleaning_complete_battery_title, Formatter.formatFileSize(memory, 3L << 30)),
                memory.textViewResult.getText().toString());
        CompleteActivity count = start(1, new Intent().putExtra("result_value", 4));
        assertEquals(count.getString(R.string.boosting_complete_boost, 4), count.textViewResult.getText().toString());
        CompleteActivity text = start(2, new Intent().putExtra("result_value", "12 MB"));
        assertEquals(text.getString(R.string.cleaning_complete_battery_import, "12 MB"), text.textViewResult.getText().toString());
        // The default of true makes this fail unless the activity has stored false for the flag.
        assertFalse(MMKV.defaultMMKV().decodeBool("first_enter_clean_result", true));
    }

    @Test
    public void theSharedContentViewShowsInTheRowBoundLast() {
        Context app = RuntimeEnvironment.getApplication();
        // One view is shared by every bound row; a view can have only one parent, so binding a
        // second holder has to take it away from the first holder's content layout.
        TextView content = new TextView(app);
        HomeGuideItem item = new HomeGuideItem();
        HomeGuideAdapter adapter = new HomeGuideAdapter(R.layout.grid_item_home_guide,
                new ArrayList<>(Collections.singletonList(item)), content);
        FrameLayout parent = new FrameLayout(app);
        BaseViewHolder first = adapter.createViewHolder(parent, 0);
        adapter.convert(first, item);
        // The row is bound to another holder while the first one still holds the view.
        BaseViewHolder second = adapter.createViewHolder(parent, 0);
        adapter.convert(second, item);
        // The parent being the second holder's layout shows that the view moved with the latest
        // binding.
        assertSame(second.getView(R.id.layout_content), content.getParent());
    }

    @Test
    public void afterTheAnimationTheToolRowsOpenTheirScreens() {
        Context app = RuntimeEnvironment.getApplication();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Pin shortcut support is turned on so the screen's pin request is accepted and can be
        // checked below.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        CompleteActivity activity = start(0, new Intent().putExtra("result_value", 1000L));

        // idleFor advances the looper clock by three seconds, long enough for the delayed work
        // that readies the screen and fills the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(CompleteActivity.isReady(activity));
        assertEquals(10, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("boost_shortcut", shortcuts.getPinnedShortcuts().get(0).getId());

        assertEquals(TOOL + "hot_tools.battery.BatterySaverActivity", RowClicks.click(activity, activity.recyclerView, 0));
        // Row 1 is expected to start no activity at all.
        assertNull(RowClicks.click(activity, activity.recyclerView, 1));
        assertEquals(TOOL + "hot_tools.cooler.CpuCoolerActivity", RowClicks.click(activity, activity.recyclerView, 2));
        assertEquals(TOOL + "clean.adapter.expandable.JunkCleanActivity", RowClicks.click(activity, activity.recyclerView, 3));
        assertEquals(TOOL + "clear_notify.activity.NotificationPermissionActivity", RowClicks.click(activity, activity.recyclerView, 4));
        assertEquals(TOOL + "storages.big_files.BigFilesActivity", RowClicks.click(activity, activity.recyclerView, 5));
        assertEquals(TOOL + "hot_tools.game.GameBoosterActivity", RowClicks.click(activity, activity.recyclerView, 8));
        assertEquals(TOOL + "storages.duplicate_photo.PhotoManagerActivity", RowClicks.click(activity, activity.recyclerView, 9));

        // Storage permission is granted only at this point, so the app manager row is checked with
        // it in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(TOOL + "storages.packages.AppManagerActivity", RowClicks.click(activity, activity.recyclerView, 7));

        // App lock without usage access: the dialog leads to the settings, and coming back without
        // the access shows the toast.
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_IGNORED makes the usage stats op read as not allowed for this uid and package.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Without usage access, the click starts nothing directly and shows a dialog instead.
        assertNull(RowClicks.click(activity, activity.recyclerView, 6));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // A result code of 0 equals Activity.RESULT_CANCELED, as when the user backs out of the
        // settings screen.
        activity.onActivityResult(2222, 0, null);
        assertEquals(activity.getString(R.string.permisson_fail), ShadowToast.getTextOfLatestToast());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With the op allowed, the same row goes straight to the pattern creation screen in the
        // app lock package.
        assertEquals("com.ralritor.applock.lock.CreatePatternActivity", RowClicks.click(activity, activity.recyclerView, 6));
    }
}
