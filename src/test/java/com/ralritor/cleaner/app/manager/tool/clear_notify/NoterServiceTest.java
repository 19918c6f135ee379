/*
 * Tests the notification listener against Room-backed ignore and hidden-notification databases.
 * The test inserts an ignored package on a worker thread and registers on the default EventBus so
 * onItem collects posted AppItem events. It then waits for the service to load its ignore list and
 * database. A notification from the ignored package must be cancelled, both through the old
 * package-tag-id call at API 20 and through the newer path once connected, while other
 * notifications stay. On removal only the ignored one is recorded, announced and stored, and a
 * later un-ignore event empties the service's list.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import co.ralritor.base.db.hidden_notifications.HiddenNotificationDatabase;
import co.ralritor.base.db.ignore_package.IgnorePackageDatabase;

import com.ralritor.cleaner.app.manager.tool.LooperWait;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.hiddennotification.HiddenNotificationDbProvider;
import com.ralritor.hiddennotifications.AppItem;
import com.ralritor.ignorepackage.IgnoreDbProvider;
import com.ralritor.ignorepackages.IgnoreEntry;
import com.ralritor.navigation.HiddenNotificationNotifier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class NoterServiceTest {

    /**
     * Filled by EventBus; the test reads it only after idling the main looper.
     */
    private final List<AppItem> recorded = new ArrayList<>();

    @Subscribe
    public void onItem(AppItem item) {
        recorded.add(item);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Runs Room work off the main thread, as the app does. */
    public static <T> T onWorker(Supplier<T> work) {
        List<T> out = new ArrayList<>();
        Thread thread = new Thread(() -> out.add(work.get()));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return out.get(0);
    }

    /** Records the package, tag and id cancel that platforms before API 21 use. */
    @Implements(NotificationListenerService.class)
    public static class ShadowOldListener extends ShadowNotificationListenerService {
        /**
         * Static and shared, so it is cleared just before the call it checks; entries are package
         * and id joined by a slash, and the tag is dropped.
         */
        static final List<String> cancelled = new ArrayList<>();

        @Implementation
        protected void cancelNotification(String pkg, String tag, int id) {
            cancelled.add(pkg + "/" + id);
        }
    }

    @Test
    @Config(shadows = ShadowOldListener.class)
    public void cancelsAndRecordsNotificationsOfIgnoredApps() {
        Application app = RuntimeEnvironment.getApplication();
        IgnorePackageDatabase ignoreDb = IgnoreDbProvider.getInstance().getDatabase(app);
        HiddenNotificationDatabase hiddenDb = HiddenNotificationDbProvider.getInstance().getDatabase(app);
        onWorker(() -> {
            ignoreDb.ignorePackageDao().insert(new IgnoreEntry("com.example.chat"));
            return null;
        });
        // Registered before the service is created, so no event the service posts is missed.
        EventBus.getDefault().register(this);

        NoterService service = Robolectric.buildService(NoterService.class).create().get();
        // The service loads its ignore list and database asynchronously, so both must be in place
        // before notifications are posted.
        LooperWait.until(() -> service.ignoreEntries.size() == 1 && service.hiddenNotificationDatabase != null);
        ShadowNotificationListenerService shadow = shadowOf(service);
        // A styled (Spanned) title counts as a title.
        SpannableString title = new SpannableString("Styled title");
        // Bold covers only "Styled", making the title a styled Spanned whose recorded form must
        // still be the plain text.
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);
        Notification notification = new Notification.Builder(app, "chat")
                .setSmallIcon(R.drawable.ic_notif).setContentTitle(title).build();
        shadow.addActiveNotification("com.example.chat", 7, notification);
        shadow.addActiveNotification("com.example.other", 8, notification);
        StatusBarNotification[] active = service.getActiveNotifications();
        // The shadow's order of active notifications is not relied on, so the two entries are told
        // apart by package.
        StatusBarNotification chat = "com.example.chat".equals(active[0].getPackageName()) ? active[0] : active[1];
        StatusBarNotification other = chat == active[0] ? active[1] : active[0];

        // API 20 never reports the connection; the package, tag and id cancel runs regardless.
        ShadowOldListener.cancelled.clear();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is overwritten by reflection; the finally restores it even if the call throws,
        // so the rest of the test runs at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 20);
        try {
            service.onNotificationPosted(chat);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // 7 is the id given to the chat notification above.
        assertEquals(Collections.singletonList("com.example.chat/7"), ShadowOldListener.cancelled);

        service.onListenerConnected();
        service.onNotificationPosted(chat);
        service.onNotificationPosted(other);
        // Only the other app's notification remains, so the ignored one was cancelled through a
        // call the stock shadow handles, and the other was left alone.
        assertEquals(1, service.getActiveNotifications().length);
        assertEquals("com.example.other", service.getActiveNotifications()[0].getPackageName());

        service.onNotificationRemoved(chat);
        service.onNotificationRemoved(other);
        // The idle lets events posted to the main looper reach onItem before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Two removals but one record: only the ignored package's notification is recorded.
        assertEquals(1, recorded.size());
        assertEquals("Styled title", recorded.get(0).getTitle());
        assertEquals("com.example.chat", recorded.get(0).getPackageName());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(HiddenNotificationNotifier.NOTIFICATION_ID));
        // The database write happens off the main thread, so the row count is polled, and each
        // read itself runs through onWorker.
        LooperWait.until(() -> onWorker(() -> hiddenDb.notificationDao().getAll()).size() == 1);

        // The ignore-list screen takes the package off the list: its notifications stay.
        EventBus.getDefault().post(new IgnoreEntry("com.example.chat", false));
        // The idle delivers the posted event to the service before its list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.ignoreEntries.isEmpty());
        // Called by hand, because buildService only ran create and nothing else ends the service.
        service.onDestroy();
    }
}
