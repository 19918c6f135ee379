/*
 * Tests the cleaner's home flow on Robolectric: the splash gate, the home tiles and drawer items
 * that each start one screen, the storage permission prompts, the storage summary line, the
 * background copy of installed packages into the app-list store, the swipe service that follows
 * the overlay permission and an EventBus stop event, and the camera permission request started by
 * an intent extra. Each test builds MainActivity through startMain, then reads started activities,
 * services, toasts and MMKV flags from the shadows. Started intents are taken off a queue one at a
 * time, so each check pops exactly the intent it expects.
 */
package com.ralritor.cleaner.app.manager.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.ralritor.applock.lock.CreatePatternActivity;
import com.ralritor.cleaner.app.manager.tool.about.AboutActivity;
import com.ralritor.cleaner.app.manager.tool.boost.BoostActivity;
import com.ralritor.cleaner.app.manager.tool.clean.adapter.expandable.JunkCleanActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationPermissionActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.battery.BatterySaverActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.clipboard.ClipboardActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.cooler.CpuCoolerActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.game.GameBoosterActivity;
import com.ralritor.cleaner.app.manager.tool.settings.SettingsActivity;
import com.ralritor.cleaner.app.manager.tool.storages.big_files.BigFilesActivity;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.PhotoManagerActivity;
import com.ralritor.cleaner.app.manager.tool.storages.packages.AppManagerActivity;
import com.ralritor.core.AppListDao;
import com.ralritor.data.LockedPackage;
import com.tencent.mmkv.MMKV;
import com.belnerix.service.SwipeService;
import com.ralritor.events.SwipeStopEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The click debouncer is a static switch that a click in an earlier test may have left
        // off; later performClick calls would then be dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // One installed package gives the app-list sync a known entry to copy into AppListDao.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup posts work such as permission requests and loading to the main looper; idling runs
        // it before any check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks the view, runs the posted work and pops the next started activity, returning its
     * class name or null if nothing was started.
     */
    private String clickAndGetNext(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashStaysUntilStartThenLaterLaunchesGoStraightOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On the first launch the splash stays put until its start button is pressed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.findViewById(R.id.button_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second splash launch goes straight to MainActivity and finishes, so the first press is
        // remembered beyond that activity.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void eachTileOpensItsScreenWithStorageGranted() {
        // Storage permission and the usage-stats app op are both granted, so every tile opens its
        // own screen instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity activity = startMain();

        // The circle progress and the cv_cpu_boost tile both open the junk cleaner.
        assertEquals(JunkCleanActivity.class.getName(), clickAndGetNext(activity, R.id.icon_circle_progress));
        assertEquals(JunkCleanActivity.class.getName(), clickAndGetNext(activity, R.id.cv_cpu_boost));
        assertEquals(BoostActivity.class.getName(), clickAndGetNext(activity, R.id.cv_boost));
        assertEquals(CpuCoolerActivity.class.getName(), clickAndGetNext(activity, R.id.cv_cpu_cooler));
        assertEquals(NotificationPermissionActivity.class.getName(), clickAndGetNext(activity, R.id.cv_notification));
        assertEquals(CreatePatternActivity.class.getName(), clickAndGetNext(activity, R.id.cv_app_lock));
        assertEquals(BatterySaverActivity.class.getName(), clickAndGetNext(activity, R.id.cv_battery_saver));
        assertEquals(AppManagerActivity.class.getName(), clickAndGetNext(activity, R.id.cv_manage_apps));
        assertEquals(PhotoManagerActivity.class.getName(), clickAndGetNext(activity, R.id.cv_dup_photos));
        assertEquals(GameBoosterActivity.class.getName(), clickAndGetNext(activity, R.id.cv_game_booster));
        assertEquals(BigFilesActivity.class.getName(), clickAndGetNext(activity, R.id.cv_big_files));
        assertEquals(ClipboardActivity.class.getName(), clickAndGetNext(activity, R.id.cv_clipboard));
    }

    @Test
    public void storageDeniedShowsTheToast() {
        MainActivity activity = startMain();
        // Storage is requested as soon as the home screen starts, so that request is answered
        // before the tile is tried.
        deny(activity); // the request made on start
        activity.findViewById(R.id.cv_big_files).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The big-files tile asks again; denying it too leaves no screen started and shows the
        // permission toast.
        deny(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.permission_toast), ShadowToast.getTextOfLatestToast());
    }

    /** The user denies the pending permission request. */
    private static void deny(MainActivity activity) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerItemsAndBack() {
        MainActivity activity = startMain();
        NavigationView nav = activity.findViewById(R.id.nav_view);

        // Drawer items are fed straight to the selection handler, so each one starts exactly one
        // intent.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.R_menu_setting));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.R_menu_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share opens a chooser whose wrapped intent carries the share text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.R_menu_feedback));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback uses ACTION_SENDTO with a bare "mailto:" URI.
        assertEquals("mailto:", mail.getDataString());
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.R_menu_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // back with the drawer open closes the drawer, not the screen
        activity.drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it; once it is closed, the next back finishes the
        // activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.drawer.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storageLineAndAppListSync() {
        // 1,000,000 blocks of 4096 bytes, 250,000 of them free: 4.096 GB in all, 3.072 GB used
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 250_000, 250_000);
        MainActivity activity = startMain();
        // The used part is 750,000 blocks * 4096 = 3,072,000,000 bytes, shown with two decimals as
        // "3.07 GB"; the total of 4,096,000,000 bytes rounds to "4.10 GB", so units here are
        // powers of 1000.
        assertEquals(app.getString(R.string.home_storage_stats, "3.07 GB"),
                activity.textViewStorageInfo.getText().toString());
        assertEquals(app.getString(R.string.home_storage_stats_total, "4.10 GB"),
                activity.textViewStorageInfoAll.getText().toString());

        // The package copy runs in the background and sets the MMKV flag FIRST_START to false when
        // it is done; the test reads the store only after that.
        LooperWait.until(() -> !MMKV.defaultMMKV().decodeBool("FIRST_START", true));
        List<String> stored = new ArrayList<>();
        for (LockedPackage row : AppListDao.getInstance(app).getAll()) {
            stored.add(row.getPackageName());
        }
        assertTrue(stored.toString(), stored.contains("com.example.notes"));
    }

    @Test
    public void swipeServiceFollowsOverlayPermissionAndEvents() {
        // Overlay permission is on, and the service list is cleared so the later check sees only
        // what MainActivity started.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).clearStartedServices();
        SwipeService swipe = Robolectric.buildService(SwipeService.class).create().get();
        // Binding to SwipeService is routed to this created instance, so the activity's bind gets
        // a real binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SwipeService.class), swipe.onBind(new Intent()));
        MainActivity activity = startMain();
        assertEquals(SwipeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A SwipeStopEvent on the default bus makes the home screen store swipe_toogle as false.
        EventBus.getDefault().post(new SwipeStopEvent());
        LooperWait.until(() -> !MMKV.defaultMMKV().decodeBool("swipe_toogle", true));
        // The default EventBus is one instance for the whole process, so the activity is taken off
        // it to keep it from receiving events posted in later tests.
        EventBus.getDefault().unregister(activity);
    }

    @Test
    public void cameraExtraAsksForTheCamera() {
        // The REQUEST_CAMERA_PERMISSION extra makes the home screen explain with a toast and then
        // ask for CAMERA as the first requested permission.
        Intent intent = new Intent(app, MainActivity.class).putExtra("REQUEST_CAMERA_PERMISSION", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.activity_transfer_toast_camera_need_permission), ShadowToast.getTextOfLatestToast());
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Manifest.permission.CAMERA, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
    }
}
