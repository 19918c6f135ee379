/*
 * Tests GuardService under Robolectric with a TestScheduler replacing RxJava's computation
 * scheduler, so the service's periodic memory update runs only when the test advances virtual
 * time. One test checks that the started service goes foreground on its own channel, redraws the
 * shortcut notification from memory info after a tick, and on a disabled ShortcutEvent cancels
 * that notification and disposes its timer. Another checks that the app-lock flags in AppSettings
 * make it start LockService and fill its static app cache. The last checks that BootReceiver
 * starts the service.
 */
package com.ralritor.cleaner.app.manager.tool.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.ralritor.ads.AppSettings;
import com.ralritor.applock.LockService;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.shortcut.ShortcutEvent;
import com.ralritor.shortcut.ShortcutNotifier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class GuardServiceTest {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        // Every request for the computation scheduler now gets the same TestScheduler, whose time
        // moves only through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the app's own start of this service
    }

    @After
    public void resetClock() {
        // Restores the default scheduler handlers so later tests run on real schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void runsInTheForegroundAndShowsTheMemoryUseUntilTurnedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 3 GiB free of 4 GiB leaves 1 GiB used, the 25 percent expected after the first tick.
        memoryInfo.availMem = 3L << 30;
        memoryInfo.totalMem = 4L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        ServiceController<GuardService> controller = Robolectric.buildService(GuardService.class).create().startCommand(0, 1);
        GuardService service = controller.get();
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertEquals(868, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("channel_guard", foreground.getChannelId());
        assertNotNull(manager.getNotificationChannel("channel_guard"));
        // Android refuses a foreground notification that has neither a small icon nor an app icon.
        assertTrue(foreground.getSmallIcon() != null || app.getApplicationInfo().icon != 0);

        // One virtual second lets the timer fire; idling the main looper then runs any main-thread
        // work the tick queued, so the notification exists before it is read.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Notification shortcut = shadowOf(manager).getNotification(ShortcutNotifier.NOTIFICATION_ID);
        assertEquals(app.getString(R.string.shortcut_memory_usage, 25), shortcut.extras.getString(Notification.EXTRA_TITLE));

        // EventBus delivers on the posting thread by default, so the cancel and the disposal have
        // already happened when the next lines check them.
        EventBus.getDefault().post(new ShortcutEvent(false));
        assertNull(shadowOf(manager).getNotification(ShortcutNotifier.NOTIFICATION_ID));
        assertTrue(service.shortcutTimer.isDisposed());
        controller.destroy();
    }

    @Test
    public void startsTheLockMonitorWhenTheAppLockSaysSoAndCachesTheApps() throws Exception {
        AppSettings.getInstance().putBoolean("is_lock", false);
        AppSettings.getInstance().putBoolean("app_lock_state", true);
        // The cache is static, so it is cleared here to keep a value left by an earlier test from
        // passing the check.
        GuardService.cachedApps = null;
        GuardService service = Robolectric.buildService(GuardService.class).create().startCommand(0, 1).get();
        Intent started = shadowOf(service).getNextStartedService();
        assertEquals(LockService.class.getName(), started.getComponent().getClassName());
        // The cache fills outside the looper and the test clock, so this polls up to 100 times at
        // 20 ms, about 2 seconds, before asserting.
        for (int i = 0; i < 100 && GuardService.getCachedApps() == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(GuardService.getCachedApps());
    }

    @Test
    public void receiverStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // The app's own start of the service was cleared in setUp, so the next started service can
        // only come from this receiver.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GuardService.class.getName(), started.getComponent().getClassName());
    }
}
