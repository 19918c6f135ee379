/*
 * Checks that each tile on the free-up screen starts the tool whose class name the test expects,
 * and that refusing storage permission keeps the tool closed. Clicks go through a helper that
 * idles the main looper and then reads the next started activity. The notification tile is clicked
 * twice, once before and once after the app's listener service is entered in the secure setting,
 * to show that it opens a different screen in each case.
 */
package com.ralritor.cleaner.app.manager.tool.storages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.clear_notify.NoterService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreeUpActivityTest {

    /**
     * Package prefix shared by every expected class name.
     */
    private static final String TOOL = "com.ralritor.cleaner.app.manager.tool.";

    private static String click(FreeUpActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced views take the next click
        // getNextStartedActivity consumes the intent, so each call sees only what this click
        // started; if nothing started it returns null, and the chained calls throw.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachTileOpensItsTool() {
        // Storage permission is granted up front so tiles that need it start their tool directly
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FreeUpActivity activity = Robolectric.buildActivity(FreeUpActivity.class).setup().get();
        assertEquals(TOOL + "storages.packages.AppManagerActivity", click(activity, R.id.layout_apps_manage));
        assertEquals(TOOL + "storages.duplicate_photo.PhotoManagerActivity", click(activity, R.id.layout_duplicate_photos));
        assertEquals(TOOL + "storages.big_files.BigFilesActivity", click(activity, R.id.layout_big_files));
        assertEquals(TOOL + "clear_notify.activity.NotificationPermissionActivity", click(activity, R.id.layout_battery_booster));
        // Entering package/service in enabled_notification_listeners is how Android records an
        // allowed notification listener; once it is set, the same tile is expected to open the
        // list rather than the permission screen.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/" + NoterService.class.getName());
        assertEquals(TOOL + "clear_notify.activity.NotificationListActivity", click(activity, R.id.layout_battery_booster));
    }

    @Test
    public void deniedStorageKeepsTheToolClosed() {
        FreeUpActivity activity = Robolectric.buildActivity(FreeUpActivity.class).setup().get();
        activity.findViewById(R.id.layout_big_files).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a grant, the click only requested permission; the request's code and permissions
        // are passed back into onRequestPermissionsResult together with a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).getNextStartedActivity(); // the host's permission dialog
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.grant_permission_for_storage), ShadowToast.getTextOfLatestToast());
        // The permission dialog's intent was consumed above, so a null here means nothing else was
        // started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
