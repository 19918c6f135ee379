/*
 * Robolectric tests for the app lock. They cover creating and changing the pattern, confirming it
 * along each lock_from route, and taking an intruder photo after wrong drawings. They also cover
 * the LockService monitor that reads usage events and opens UnlockActivity, relocking on leaving
 * an app or on screen off, and the main list and settings screens. The pattern lives in
 * PatternHelper's preferences, per-package lock flags in AppListDao, and switches in AppSettings.
 * tearDown resets the two static fields the tests change, because static fields outlive each test.
 */
package com.ralritor.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Switch;
import android.widget.TextView;

import com.ralritor.ads.AppSettings;
import com.ralritor.applock.bean.LockStage;
import com.ralritor.applock.lock.CreatePatternActivity;
import com.ralritor.applock.lock.ConfirmPatternActivity;
import com.ralritor.applock.lock.UnlockActivity;
import com.ralritor.applock.lock.LockPatternView;
import com.ralritor.applock.lock.LockPatternView.Cell;
import com.ralritor.applock.setting.LockSettingsActivity;
import com.ralritor.cleaner.app.manager.tool.LooperWait;
import com.ralritor.core.AppListDao;
import com.ralritor.core.R;
import com.ralritor.prefs.IntruderSettings;
import com.ralritor.util.FailedAttemptHandler;
import com.ralritor.util.PatternHelper;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    /**
     * Both shapes have four cells, the fewest allowed; L_SHAPE runs down the left column and then
     * one cell right, so its cell bytes are 0, 3, 6, 7.
     */
    private static final List<Cell> L_SHAPE = Arrays.asList(Cell.of(0, 0), Cell.of(1, 0), Cell.of(2, 0), Cell.of(2, 1));
    private static final List<Cell> Z_SHAPE = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(1, 1), Cell.of(2, 2));

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // capture is set by an intruder photo, and sameAppFlag is set by hand or by the monitor,
        // so both must be cleared for the next test.
        FailedAttemptHandler.capture = null;
        LockService.sameAppFlag = false;
    }

    /** Notes when the monitor opens each lock screen. */
    public static class TimedLockService extends LockService {
        /**
         * The monitor calls startActivity from another thread while the test thread polls this
         * list, so the list must tolerate concurrent access.
         */
        final List<Long> launches = new CopyOnWriteArrayList<>();

        @Override
        public void startActivity(Intent intent) {
            // The time is noted before passing the intent on, so the gap between two launches can
            // be measured.
            launches.add(System.nanoTime());
            super.startActivity(intent);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the cells on the view with one stroke of touch events. */
    private static void draw(LockPatternView view, List<Cell> cells) {
        // Each cell's centre is column*w + w/2; for example, on a 300x300 view w is 100, so cell
        // (2,1) is touched at (150, 250).
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.size(); i++) {
            float x = cells.get(i).getColumn() * w + w / 2;
            float y = cells.get(i).getRow() * h + h / 2;
            // Every event shares down time t, and event times rise by one per cell, which makes
            // the events a single stroke.
            MotionEvent event = MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            view.dispatchTouchEvent(event);
            if (i == cells.size() - 1) {
                // Lifting at the last cell ends the stroke, which is what completes the pattern.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Idling runs whatever the view posted on completion.
        idle();
    }

    private void installApp(String packageName, String label) {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = packageName;
        pkg.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(pkg);
    }

    private ConfirmPatternActivity confirm(String lockFrom, String packageName) {
        Intent intent = new Intent(app, ConfirmPatternActivity.class)
                .putExtra("lock_package_name", packageName)
                .putExtra("lock_from", lockFrom);
        // setup() takes the activity through create, start and resume before the test calls it.
        return Robolectric.buildActivity(ConfirmPatternActivity.class, intent).setup().get();
    }

    @Test
    public void createPatternFromHomeTile() {
        // Uses TYPE 0, the home-tile flow named by the test.
        Intent intent = new Intent(app, CreatePatternActivity.class).putExtra("TYPE", 0);
        CreatePatternActivity activity = Robolectric.buildActivity(CreatePatternActivity.class, intent).setup().get();
        idle();
        shadowOf(app).clearStartedServices(); // the app's own start of its keep-alive service

        // Three cells are refused: nothing kept, the tip says why.
        draw(activity.mLockPatternView, L_SHAPE.subList(0, 3));
        // A three-cell drawing sets the too-short stage and keeps no pattern.
        assertEquals(LockStage.ChoiceTooShort, activity.stage);
        assertNull(activity.pattern);
        assertEquals(activity.getString(R.string.wrong_pattern_tip), activity.textViewTip.getText().toString());

        // A valid first drawing asks for confirmation, and drawing the same shape again saves it.
        draw(activity.mLockPatternView, L_SHAPE);
        assertEquals(LockStage.FirstChoiceValid, activity.stage);
        assertEquals(activity.getString(R.string.confirm_pattern), activity.textViewTitle.getText().toString());
        draw(activity.mLockPatternView, L_SHAPE);

        // The saved digest matches the drawn shape and rejects a different one.
        assertTrue(new PatternHelper(app).checkPattern(L_SHAPE));
        assertFalse(new PatternHelper(app).checkPattern(Z_SHAPE));
        // Finishing setup switches the lock on and stores is_lock as false.
        assertTrue(AppSettings.getInstance().getBoolean("app_lock_state"));
        assertFalse(AppSettings.getInstance().getBoolean("is_lock", true));
        // Setup then starts LockService, opens AppLockActivity and finishes itself.
        assertEquals(LockService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(AppLockActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePatternReturnsOk() {
        // Uses TYPE 1, the change flow; completions are fed to patternController directly instead
        // of by touch.
        Intent intent = new Intent(app, CreatePatternActivity.class).putExtra("TYPE", 1);
        CreatePatternActivity activity = Robolectric.buildActivity(CreatePatternActivity.class, intent).setup().get();
        activity.patternController.onPatternComplete(Z_SHAPE);
        // A different second drawing starts over.
        activity.patternController.onPatternComplete(L_SHAPE);
        // A confirming drawing that differs from the first sends the flow back to the introduction
        // stage.
        assertEquals(LockStage.Introduction, activity.stage);
        activity.patternController.onPatternComplete(Z_SHAPE);
        activity.patternController.onPatternComplete(Z_SHAPE);
        // A matching pair ends the change with RESULT_OK and saves the new shape.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(new PatternHelper(app).checkPattern(Z_SHAPE));
    }

    @Test
    public void confirmPatternLeadsWhereLockFromSays() {
        // The pattern is saved directly, so each confirmation below has a pattern to match.
        new PatternHelper(app).savePattern(L_SHAPE);

        ConfirmPatternActivity main = confirm("lock_from_lock_main_activity", app.getPackageName());
        main.patternController.onPatternComplete(L_SHAPE);
        // lock_from_lock_main_activity leads to the main lock screen.
        assertEquals(AppLockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        ConfirmPatternActivity setting = confirm("lock_from_setting", app.getPackageName());
        setting.patternController.onPatternComplete(L_SHAPE);
        // lock_from_setting leads to the lock settings.
        assertEquals(LockSettingsActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        AppListDao dao = AppListDao.getInstance(app);
        dao.setLocked("x.y", true);
        ConfirmPatternActivity unlock = confirm("lock_from_unlock", "x.y");
        // lock_from_unlock clears the package's lock, sends finish_unlock_this_app as the first
        // broadcast, and closes.
        unlock.patternController.onPatternComplete(L_SHAPE);
        assertFalse(dao.shouldLock("x.y"));
        assertEquals("finish_unlock_this_app", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(unlock.isFinishing());

        dao.lockApp("x.y");
        assertTrue(dao.shouldLock("x.y"));
        ConfirmPatternActivity finish = confirm("lock_from_finish", "x.y");
        // With lock_from_finish, a wrong drawing keeps the package locked and the screen open; the
        // right one unlocks it and closes.
        finish.patternController.onPatternComplete(Z_SHAPE);
        assertTrue(dao.shouldLock("x.y"));
        assertFalse(finish.isFinishing());
        finish.patternController.onPatternComplete(L_SHAPE);
        assertFalse(dao.shouldLock("x.y"));
        assertTrue(finish.isFinishing());
    }

    @Test
    public void wrongDrawingsPastTheAllowedChancesTakeAPhoto() {
        new PatternHelper(app).savePattern(L_SHAPE);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // A front-facing camera and the camera permission give the intruder capture a camera to
        // use.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        IntruderSettings.setEnabled(true);
        // Allows two chances. The three-cell drawing is not counted, the first full wrong drawing
        // makes one with no photo, and the second makes two and takes it.
        MMKV.defaultMMKV().encode("intruder_count", 2);

        ConfirmPatternActivity activity = confirm("lock_from_lock_main_activity", app.getPackageName());
        // Short drawings do not count.
        activity.patternController.onPatternComplete(Z_SHAPE.subList(0, 3));
        activity.patternController.onPatternComplete(Z_SHAPE);
        // Idling lets any capture work posted to the main looper run before the check.
        idle();
        assertNull(FailedAttemptHandler.capture);
        activity.patternController.onPatternComplete(Z_SHAPE);
        idle();
        assertNotNull(FailedAttemptHandler.capture);
    }

    @Test
    public void monitorShowsLockScreenAndRightPatternUnlocks() throws Exception {
        new PatternHelper(app).savePattern(L_SHAPE);
        installApp("x.y", "Notes");
        AppListDao.getInstance(app).setLocked("x.y", true);
        AppSettings.getInstance().putBoolean("app_lock_state", true);
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // A usage event from a second ago puts x.y in the foreground for the monitor to read.
        shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("x.y")
                .setTimeStamp(System.currentTimeMillis() - 1000)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND)
                .build());

        // startCommand is what puts the service in the foreground, with the notification id
        // checked next.
        ServiceController<TimedLockService> controller = Robolectric.buildService(TimedLockService.class).create().startCommand(0, 1);
        TimedLockService service = controller.get();
        assertEquals(863, shadowOf(service).getLastForegroundNotificationId());
        // Polls for up to 5 seconds until the monitor has opened the lock screen twice.
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (service.launches.size() < 2 && System.nanoTime() < deadline) {
            Thread.sleep(10);
        }
        // The lock screen stays up on a device, so the app leaves the foreground; here the loop
        // is stopped instead.
        service.stopped.set(true);
        // While the app stays in front the lock screen is opened again only after the 500 ms
        // wait, not on every spin of the loop.
        assertTrue(service.launches.get(1) - service.launches.get(0) >= 450_000_000L);
        // The pause gives the loop time to notice the stop before the service is destroyed.
        Thread.sleep(100);
        controller.destroy();

        // The first started activity is the lock screen for x.y on the lock_from_finish route.
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertNotNull(lock);
        assertEquals(UnlockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("x.y", lock.getStringExtra("lock_package_name"));
        assertEquals("lock_from_finish", lock.getStringExtra("lock_from"));

        UnlockActivity screen = Robolectric.buildActivity(UnlockActivity.class, lock).setup().get();
        // The screen shows the label of the package installed above.
        assertEquals("Notes", screen.mUnLockText.getText().toString());
        // A wrong drawing keeps x.y locked; the right one unlocks it, records it as
        // last_load_package_name, and closes the screen.
        screen.patternController.onPatternComplete(Z_SHAPE);
        assertTrue(AppListDao.getInstance(app).shouldLock("x.y"));
        screen.patternController.onPatternComplete(L_SHAPE);
        assertFalse(AppListDao.getInstance(app).shouldLock("x.y"));
        assertEquals("x.y", AppSettings.getInstance().getString("last_load_package_name", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void monitorRelocksOnLeavingForHomeAndOnScreenOff() throws Exception {
        AppListDao dao = AppListDao.getInstance(app);
        // x.y is a protected app that is unlocked right now, it was the last app opened, and a
        // launcher is the app in front.
        dao.setLocked("x.y", true);
        dao.unlockPackage("x.y");
        AppSettings.getInstance().putBoolean("app_lock_state", true);
        AppSettings.getInstance().putString("last_load_package_name", "x.y");
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("com.android.launcher")
                .setTimeStamp(System.currentTimeMillis() - 1000)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND)
                .build());

        ServiceController<LockService> controller = Robolectric.buildService(LockService.class).create();
        long deadline = System.nanoTime() + 3_000_000_000L;
        // Waits up to 3 seconds for the monitor to relock x.y, since a launcher is now in front.
        while (!dao.shouldLock("x.y") && System.nanoTime() < deadline) {
            Thread.sleep(10);
        }
        controller.get().stopped.set(true);
        assertTrue(dao.shouldLock("x.y"));
        // Gives the stopped loop time to finish its last pass, so it cannot change the lock state
        // in the steps below.
        Thread.sleep(600);

        // Screen-off-only mode: the app the lock screen last opened is locked when the screen
        // turns off while it is still in front.
        dao.unlockPackage("x.y");
        AppSettings.getInstance().putBoolean("lock_auto_screen", true);
        // Tells the service which app was last unlocked, so screen off has a package to relock.
        app.sendBroadcast(new Intent(LockService.ACTION_UNLOCK).putExtra(LockService.KEY_LOCK_LAST_APP, "x.y"));
        idle();
        // Set by hand because the loop is stopped; it marks the unlocked app as still in front.
        LockService.sameAppFlag = true;
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertTrue(dao.shouldLock("x.y"));
        // Relocking on screen off also stores lock_curr_milliseconds.
        assertTrue(AppSettings.getInstance().getLong("lock_curr_milliseconds", 0) > 0);
        dao.unlockPackage("x.y");
        controller.destroy();

        // The destroyed service no longer hears screen-off.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertFalse(dao.shouldLock("x.y"));
    }

    @Test
    public void screenOffRelocksTheAppStillInFrontThoughNoUnlockWasHeard() {
        // The app was unlocked before this service started, e.g. before the system recreated it.
        AppListDao dao = AppListDao.getInstance(app);
        dao.setLocked("x.y", true);
        dao.unlockPackage("x.y");
        AppSettings.getInstance().putBoolean("app_lock_state", true);
        AppSettings.getInstance().putBoolean("lock_auto_screen", true);
        AppSettings.getInstance().putString("last_load_package_name", "x.y");
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("x.y")
                .setTimeStamp(System.currentTimeMillis() - 1000)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND)
                .build());

        ServiceController<LockService> controller = Robolectric.buildService(LockService.class).create();
        // Waits until the monitor sees x.y in front and sets the flag, before the loop is stopped.
        LooperWait.until(() -> LockService.sameAppFlag);
        controller.get().stopped.set(true);
        // No ACTION_UNLOCK was sent, so this relock rests only on the settings stored above and
        // the flag the loop set.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertTrue(dao.shouldLock("x.y"));
        controller.destroy();
    }

    @Test
    public void mainScreenSwitchLocksAndUnlocksAnApp() {
        installApp("x.y", "Notes");
        AppLockActivity activity = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        idle();
        RecyclerView list = activity.recyclerView;
        int row = -1;
        for (int i = 0; i < activity.apps.size(); i++) {
            // Keeps the index of the row for x.y among the listed apps.
            if ("x.y".equals(activity.apps.get(i).getPackageName())) {
                row = i;
            }
        }
        android.view.View item = list.getLayoutManager().findViewByPosition(row);
        assertEquals("Notes", ((TextView) item.findViewById(R.id.text_app_lock_name)).getText().toString());
        Switch lock = item.findViewById(R.id.switch_app_lock);
        // An app that is not protected shows its switch off.
        assertFalse(lock.isChecked());

        // The first click protects x.y; the second clears both the locked state and shouldLock.
        lock.performClick();
        assertTrue(AppListDao.getInstance(app).shouldLock("x.y"));
        lock.performClick();
        assertFalse(AppListDao.getInstance(app).isLocked("x.y"));
        assertFalse(AppListDao.getInstance(app).shouldLock("x.y"));

        // The settings menu item first asks for the pattern, opening ConfirmPatternActivity on the
        // lock_from_setting route.
        shadowOf(activity).clickMenuItem(R.id.action_app_lock_settings);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmPatternActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("lock_from_setting", settings.getStringExtra("lock_from"));
    }

    @Test
    public void relockDelayChosenInTimeSelectDialog() {
        LockSettingsActivity activity = Robolectric.buildActivity(LockSettingsActivity.class).setup().get();
        activity.findViewById(R.id.layout_relock_time).performClick();
        idle();
        RecyclerView times = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Measuring and laying out by hand makes the dialog's list create its rows, so getChildAt
        // finds them.
        times.measure(0, 0);
        times.layout(0, 0, 1000, 2000);
        // The current choice, "Immediately" (the last row), is marked.
        assertEquals(android.graphics.Typeface.BOLD, ((TextView) times.getChildAt(7).findViewById(R.id.item_time)).getTypeface().getStyle());
        assertNull(((TextView) times.getChildAt(2).findViewById(R.id.item_time)).getTypeface());
        // 1 minute.
        times.getChildAt(2).performClick();
        idle();
        // Choosing row 2 turns on timed relock and stores 60000 ms, one minute.
        assertTrue(AppSettings.getInstance().getBoolean("lock_auto_screen_time"));
        assertEquals(60000L, AppSettings.getInstance().getLong("lock_apart_milliseconds", -1));
        // The settings screen shows the same array entry, and the dialog closes.
        assertEquals(activity.getResources().getStringArray(R.array.lock_time_array)[2], activity.textRelockTime.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The screen-off switch stores lock_auto_screen as true.
        activity.switchScreenOff.performClick();
        assertTrue(AppSettings.getInstance().getBoolean("lock_auto_screen"));
    }
}
