/*
 * Builds one ongoing, silent notification that shows RAM use, and posts it under a fixed
 * NOTIFICATION_ID so each refresh replaces the last one. On Android 8 and later, every refresh
 * first creates the low-importance channel, so the channel exists before notify runs. Both buttons
 * are broadcast PendingIntents aimed at ShortcutReceiver and are told apart by their type extra.
 * The toggle label reads CustomApplication.isEnabled() at refresh time, so refresh must run again
 * after the toggle changes for the label to match.
 */
package com.ralritor.shortcut;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralritor.cleaner.app.manager.tool.CustomApplication;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.notifications.shortcut.ShortcutReceiver;
import com.ralritor.memory.MemoryInfo;
import com.ralritor.memory.MemoryUtils;

/**
 * The memory shortcut notification: shows the RAM in use, with a toggle button and a close button
 * that broadcast {@link ShortcutReceiver#ACTION_SHORTCUT_RECEIVER} with their type.
 */
public class ShortcutNotifier {
    public static final String CHANNEL_ID = "channel_shortcut";
    public static final int NOTIFICATION_ID = 869;

    /**
     * Created when the class loads; the notifier has no fields, so every caller shares one
     * stateless instance.
     */
    private static final ShortcutNotifier INSTANCE = new ShortcutNotifier();

    public static ShortcutNotifier getInstance() {
        return INSTANCE;
    }

    /** Posts the notification again with the given memory figures. */
    public void refresh(Context context, MemoryInfo memoryInfo) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel again with an existing id is allowed and keeps the user's own changes
        // to it, so running this on every refresh does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.shortcut_channel_name), NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        long total = memoryInfo.getTotalMemory();
        long used = total - memoryInfo.getAvailMemory();
        // Rounded-down percentage of memory in use; e.g. total 4000 MB with 1000 MB available
        // gives used 3000 and 75. A zero total gives 0 rather than a division by zero, and used *
        // 100 is computed in long.
        int percent = total > 0 ? (int) (used * 100 / total) : 0;
        // Ongoing stops the user from swiping it away; only-alert-once keeps repeated refreshes
        // from alerting again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_shortcut_memory)
                .setContentTitle(context.getString(R.string.shortcut_memory_usage, percent))
                .setContentText(MemoryUtils.formatSize(context, used) + " / " + MemoryUtils.formatSize(context, total))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setSound(null)
                .addAction(0, context.getString(CustomApplication.isEnabled()
                                ? R.string.shortcut_toggle_on : R.string.shortcut_toggle_off),
                        button(context, ShortcutReceiver.SHORTCUT_TYPE_TOGGLE))
                .addAction(0, context.getString(R.string.shortcut_close),
                        button(context, ShortcutReceiver.SHORTCUT_TYPE_CLOSE));
        // The same id each time, so this updates the existing notification instead of stacking a
        // new one.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /** Removes the notification. */
    public void clear(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }

    private PendingIntent button(Context context, int type) {
        Intent intent = new Intent(ShortcutReceiver.ACTION_SHORTCUT_RECEIVER)
                .setClass(context, ShortcutReceiver.class)
                .putExtra(ShortcutReceiver.EXTRA_SHORTCUT_TYPE, type);
        // The type doubles as the request code, which keeps the toggle and close PendingIntents
        // apart, because extras are not compared when matching PendingIntents. FLAG_UPDATE_CURRENT
        // replaces the extras of one that already exists.
        return PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
