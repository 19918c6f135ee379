/*
 * Maintains a single notification with a fixed id. Its title counts the given items and its text
 * is the first item's title. Each update replaces the notification, an empty or null list cancels
 * it, and tapping it opens the activity named by LIST_ACTIVITY.
 */
package com.ralritor.navigation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.hiddennotifications.AppItem;

import java.util.List;

/**
 * Keeps one notification that tells how many notifications the cleaner has hidden; tapping it
 * opens the hidden-notification list. With nothing hidden the notification is removed.
 */
public class HiddenNotificationNotifier {

    public static final String CHANNEL_ID = "channel_hidden_notifications";
    /**
     * A fixed id means notify replaces the earlier notification and cancel removes it.
     */
    public static final int NOTIFICATION_ID = 870;
    /** The hidden-notification list, named so this class does not pull that screen into its build. */
    public static final String LIST_ACTIVITY = "com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationListActivity";

    private static final HiddenNotificationNotifier INSTANCE = new HiddenNotificationNotifier();

    public static HiddenNotificationNotifier getInstance() {
        return INSTANCE;
    }

    /** Shows the hidden count of items, or removes the notification when items is empty. */
    public void update(Context context, List<AppItem> items) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the notification service, nothing is shown or cancelled.
        if (manager == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every update; re-creating a channel that already exists keeps its
            // importance and can only change its name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.hidden_notifications_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        // NEW_TASK is needed because the activity is started from the notification, outside any of
        // the app's tasks.
        Intent intent = new Intent().setClassName(context, LIST_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every update refresh the same
        // PendingIntent instead of creating a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so 3 items give the "other" form filled in with 3.
        String title = context.getResources().getQuantityString(R.plurals.hidden_notifications_count, items.size(), items.size());
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notif)
                .setContentTitle(title)
                .setContentText(items.get(0).getTitle())
                .setContentIntent(contentIntent)
                .setOnlyAlertOnce(true)
                .build());
    }
}
