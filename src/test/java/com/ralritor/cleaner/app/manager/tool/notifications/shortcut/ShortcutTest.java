/*
 * Drives the shortcut notification's receiver through its two actions under Robolectric and checks
 * what each leaves behind. The close action starts CloseShortcutActivity, whose turn-off button
 * stores SHORTCUT_ENABLE as false, posts a disabled ShortcutEvent on the default EventBus and
 * finishes, while its not-now button only finishes. The toggle action flips the application-wide
 * enabled state, stores it under SHORTCUT_TOGGLE and reposts the notification with the current
 * memory use. That notification's second action leads back into the close path. The EventBus, MMKV
 * and the debounce flag are static and shared across tests, so each test registers or resets what
 * it relies on.
 */
package com.ralritor.cleaner.app.manager.tool.notifications.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.ralritor.cleaner.app.manager.tool.CustomApplication;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.shortcut.ShortcutEvent;
import com.ralritor.shortcut.ShortcutNotifier;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    /** ButterKnife's click debounce is static; a click in an earlier test can leave it closed. */
    @Before
    public void openClickDebounce() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the reflective write takes a null target.
        enabled.setBoolean(null, true);
    }

    /**
     * Public, as EventBus needs for subscribers; it keeps only the latest ShortcutEvent, and event
     * stays null if none is posted, which would make the check on it throw.
     */
    public static class Recorder {
        public ShortcutEvent event;

        @Subscribe
        public void onEvent(ShortcutEvent event) {
            this.event = event;
        }
    }

    @Test
    public void closeButtonOpensTheTurnOffScreenWhichTurnsTheNotificationOff() {
        Application app = RuntimeEnvironment.getApplication();
        new ShortcutReceiver().onReceive(app, new Intent(ShortcutReceiver.ACTION_SHORTCUT_RECEIVER)
                .putExtra(ShortcutReceiver.EXTRA_SHORTCUT_TYPE, ShortcutReceiver.SHORTCUT_TYPE_CLOSE));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CloseShortcutActivity.class.getName(), next.getComponent().getClassName());
        // The receiver starts the activity from a non-activity context, which Android only allows
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Recorder recorder = new Recorder();
        // Registered before the click so the posted event is caught, and unregistered in finally
        // because the default bus outlives this test.
        EventBus.getDefault().register(recorder);
        try {
            CloseShortcutActivity activity = Robolectric.buildActivity(CloseShortcutActivity.class, next).setup().get();
            activity.findViewById(R.id.button_turn_off).performClick();
            // The default is true, so this passes only if false was actually stored.
            assertFalse(MMKV.defaultMMKV().decodeBool("SHORTCUT_ENABLE", true));
            assertFalse(recorder.event.isEnabled());
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(recorder);
        }

        // Runs anything the finished activity left queued on the main looper before the second
        // activity is built.
        shadowOf(Looper.getMainLooper()).idle();
        CloseShortcutActivity notNow = Robolectric.buildActivity(CloseShortcutActivity.class).setup().get();
        notNow.findViewById(R.id.button_not_now).performClick();
        assertTrue(notNow.isFinishing());
    }

    @Test
    public void toggleButtonFlipsTheStateAndRedrawsTheMemoryUse() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 1 GiB free of 4 GiB leaves 3 GiB used, the 75 percent expected in the title below.
        memoryInfo.availMem = 1L << 30;
        memoryInfo.totalMem = 4L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        // The toggle flips whatever state earlier tests left, so the expectation is taken relative
        // to it.
        boolean before = CustomApplication.isEnabled();

        new ShortcutReceiver().onReceive(app, new Intent(ShortcutReceiver.ACTION_SHORTCUT_RECEIVER)
                .putExtra(ShortcutReceiver.EXTRA_SHORTCUT_TYPE, ShortcutReceiver.SHORTCUT_TYPE_TOGGLE));

        assertEquals(!before, CustomApplication.isEnabled());
        assertEquals(!before, MMKV.defaultMMKV().decodeBool("SHORTCUT_TOGGLE", before));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(ShortcutNotifier.NOTIFICATION_ID);
        assertEquals(app.getString(R.string.shortcut_memory_usage, 75),
                notification.extras.getString(Notification.EXTRA_TITLE));
        // Action index 1 is the close button; its saved intent shows the notification routes back
        // into the receiver's close path.
        Intent close = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        assertEquals(ShortcutReceiver.ACTION_SHORTCUT_RECEIVER, close.getAction());
        assertEquals(ShortcutReceiver.SHORTCUT_TYPE_CLOSE, close.getIntExtra(ShortcutReceiver.EXTRA_SHORTCUT_TYPE, -1));
    }
}
