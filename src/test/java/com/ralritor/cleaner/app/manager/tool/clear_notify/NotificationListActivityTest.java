/*
 * Robolectric tests for the notification list screen and its permission gate. The first test
 * queues io work and shows that loaded rows and the header count change only when the main looper
 * runs. The second test seeds a recorded notification and an ignore entry for the same package,
 * then has NoterService hide two more notifications while the list is open. It then clears
 * everything and checks the result screen, the database, and which notifications remain. The third
 * test checks that the permission screen moves on to the list only once NoterService is listed as
 * an enabled notification listener.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify;

import static com.ralritor.cleaner.app.manager.tool.clear_notify.NoterServiceTest.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import co.ralritor.base.db.hidden_notifications.HiddenNotificationDatabase;
import co.ralritor.base.db.ignore_package.IgnorePackageDatabase;

import com.ralritor.cleaner.app.manager.tool.LooperWait;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.boost.CompleteActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationPermissionActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationListActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationIgnoreListActivity;
import com.ralritor.hiddennotification.HiddenNotificationDbProvider;
import com.ralritor.hiddennotifications.AppItem;
import com.ralritor.ignorepackage.IgnoreDbProvider;
import com.ralritor.ignorepackages.IgnoreEntry;
import com.ralritor.memory.MemoryInfo;
import com.ralritor.navigation.HiddenNotificationNotifier;
import com.ralritor.shortcut.ShortcutNotifier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {

    @After
    public void tearDown() {
        // Only the first test installs a queue handler, but resetting after every test keeps the
        // default scheduler for the others.
        RxJavaPlugins.reset();
    }

    @Test
    public void theShownListChangesOnlyOnTheMainThread() {
        HiddenNotificationDatabase hiddenDb = HiddenNotificationDbProvider.getInstance().getDatabase(RuntimeEnvironment.getApplication());
        AppItem recorded = new AppItem();
        recorded.setPackageName("com.example.chat");
        recorded.setTitle("hello");
        // The row is written before the queue hook is installed and before the activity starts, so
        // the screen's first read sees it.
        onWorker(() -> hiddenDb.notificationDao().insert(recorded));
        BlockingQueue<Runnable> io = new LinkedBlockingQueue<>();
        // From here on, io tasks wait in the queue until the test drains them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));

        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        // The read finishes on a worker while the main thread runs nothing: the adapter's list stays as it was.
        onWorker(() -> {
            for (Runnable task; (task = io.poll()) != null; ) task.run();
            return null;
        });
        // The worker finished the read, but the adapter list is still empty because the main
        // looper has not run.
        assertTrue(list.items.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", list.items.get(0).getTitle());
        // The header shows the count formatted into notification_list_count, here with 1.
        assertEquals(list.getString(R.string.notification_list_count, 1), list.headerText.getText().toString());
    }

    @Test
    public void listsTheRecordedNotificationsAndClearsThem() {
        Application app = RuntimeEnvironment.getApplication();
        HiddenNotificationDatabase hiddenDb = HiddenNotificationDbProvider.getInstance().getDatabase(app);
        AppItem recorded = new AppItem();
        recorded.setPackageName("com.example.chat");
        recorded.setTitle("Styled title");
        recorded.setText("hello");
        // onWorker takes a value-returning lambda, so this one returns null after writing the row.
        onWorker(() -> {
            hiddenDb.notificationDao().insert(recorded);
            return null;
        });
        // The memory shortcut notification is up, as the keep-alive service posts it by default.
        ShortcutNotifier.getInstance().refresh(app, new MemoryInfo(1L << 30, 4L << 30));
        // Posts the hidden-count notification for the single recorded item.
        HiddenNotificationNotifier.getInstance().update(app, Collections.singletonList(recorded));

        IgnorePackageDatabase ignoreDb = IgnoreDbProvider.getInstance().getDatabase(app);
        onWorker(() -> {
            // With com.example.chat ignored, NoterService treats that app's notifications as ones
            // to hide.
            ignoreDb.ignorePackageDao().insert(new IgnoreEntry("com.example.chat"));
            return null;
        });

        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        // Waits for the screen's asynchronous read, which yields the one seeded row.
        LooperWait.until(() -> list.items.size() == 1);
        assertEquals(list.getString(R.string.notification_list_count, 1), list.headerText.getText().toString());
        // Loaded rows start checked, and the select-all box agrees with them.
        assertTrue(list.items.get(0).isChecked());
        assertTrue(list.selectAllCheckBox.isChecked());

        // Two notifications of the ignored app are hidden while the list is open.
        NoterService service = Robolectric.buildService(NoterService.class).create().get();
        // The service loads its ignore entries asynchronously. Waiting for the one entry makes
        // sure the next notifications are matched against it.
        LooperWait.until(() -> service.ignoreEntries.size() == 1);
        for (int id = 1; id <= 2; id++) {
            // Two active notifications from the ignored app, with ids 1 and 2.
            shadowOf(service).addActiveNotification("com.example.chat", id, new Notification.Builder(app, "chat")
                    .setSmallIcon(R.drawable.ic_notif).setContentTitle("message " + id).build());
        }
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            // Each active notification is handed to onNotificationRemoved, as the system would do.
            service.onNotificationRemoved(sbn);
        }
        // Runs any work the service posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The two new notifications join the seeded one, so both the open list and the table reach
        // 3.
        LooperWait.until(() -> list.items.size() == 3 && onWorker(() -> hiddenDb.notificationDao().getAll()).size() == 3);
        // The hidden count and the memory shortcut are two notifications, neither replacing the other.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each notifier uses its own id and channel, so posting the hidden count does not replace
        // the memory shortcut.
        assertEquals(HiddenNotificationNotifier.CHANNEL_ID,
                shadowOf(nm).getNotification(HiddenNotificationNotifier.NOTIFICATION_ID).getChannelId());
        assertEquals(ShortcutNotifier.CHANNEL_ID, shadowOf(nm).getNotification(ShortcutNotifier.NOTIFICATION_ID).getChannelId());

        list.findViewById(R.id.btn_clear_notification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing starts the result screen with type 1 and a result_value equal to the number of
        // cleared rows, here 3.
        Intent result = shadowOf(list).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("type", -1));
        assertEquals(3, result.getIntExtra("result_value", -1));
        assertTrue(list.items.isEmpty());
        // The rows are deleted asynchronously, so this polls until the table is empty.
        LooperWait.until(() -> onWorker(() -> hiddenDb.notificationDao().getAll()).isEmpty());
        // Only the hidden-count notification is cancelled; the shortcut stays up.
        assertNull(shadowOf(nm).getNotification(HiddenNotificationNotifier.NOTIFICATION_ID));
        assertNotNull(shadowOf(nm).getNotification(ShortcutNotifier.NOTIFICATION_ID));

        // The ignore-list menu item opens NotificationIgnoreListActivity.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_notification_ignore_list));
        assertEquals(NotificationIgnoreListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedAccessLeadsToTheList() {
        NotificationPermissionActivity activity = Robolectric.buildActivity(NotificationPermissionActivity.class).setup().get();
        activity.findViewById(R.id.tv_notification_enable).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without access, the enable button sends the user to the system listener settings.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // Request code 2222 while the service is not enabled starts nothing.
        activity.onActivityResult(2222, 0, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The enabled_notification_listeners setting holds entries of the form package/class.
        // Adding NoterService here grants access for the next check.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/" + NoterService.class.getName());
        // With access granted, the same result opens the list and finishes the permission screen.
        activity.onActivityResult(2222, 0, null);
        assertEquals(NotificationListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
