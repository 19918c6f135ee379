/*
 * Watches the system notification stream and hides notifications from packages on the user's
 * ignore list. When such a package posts a notification that has a title or text, the notification
 * is cancelled. When one of its notifications is removed, the title, text and package are captured
 * as an AppItem. That item is broadcast on EventBus, put at the front of the in-memory hidden
 * list, passed to HiddenNotificationNotifier and inserted into the database on a worker thread.
 * Both lists are loaded from their databases in onCreate, and EventBus messages keep them in step
 * with changes made elsewhere.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import co.ralritor.base.db.hidden_notifications.HiddenNotificationDatabase;
import co.ralritor.base.db.ignore_package.IgnorePackageDatabase;

import androidx.annotation.RequiresApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.ralritor.hiddennotifications.AppItem;
import com.ralritor.hiddennotification.HiddenNotificationDbProvider;
import com.ralritor.ignorepackage.IgnoreDbProvider;
import com.ralritor.ignorepackages.IgnoreEntry;
import com.ralritor.navigation.HiddenNotificationNotifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

@RequiresApi(19)
public class NoterService extends NotificationListenerService {

    /**
     * Newest-first hidden notifications: filled from the database at creation, prepended on each
     * qualifying removal, and replaced entirely by a List<AppItem> event.
     */
    public List<AppItem> hiddenItems;
    /**
     * Packages whose notifications are cancelled and recorded; the event handler adds a package
     * only if its name is not already present.
     */
    public List<IgnoreEntry> ignoreEntries;
    public HiddenNotificationDatabase hiddenNotificationDatabase;
    public IgnorePackageDatabase ignorePackageDatabase;
    /**
     * Written by the connect and disconnect callbacks; cancelIfListening reads it on API 21 and
     * later.
     */
    public boolean listenerConnected;

    private void loadIgnoreEntries() {
        // The database query runs on a worker thread. The rows are handed back through a
        // main-looper Handler, so the list is appended on the main thread, where the EventBus
        // handlers also change it.
        new Thread(() -> {
            ignorePackageDatabase = IgnoreDbProvider.getInstance().getDatabase(getApplicationContext());
            List<IgnoreEntry> loaded = ignorePackageDatabase.ignorePackageDao().getAll();
            new Handler(Looper.getMainLooper()).post(() -> ignoreEntries.addAll(loaded));
        }).start();
    }

    // Builds a debug listing of the ignored packages; the result is not used.
    private void logIgnoreEntries() {
        StringBuilder contentBuilder = new StringBuilder("    ");
        for (IgnoreEntry entry : ignoreEntries) {
            contentBuilder.append(entry.getPackageName()).append(", ");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each list is created before its loader starts, so the posted addAll always finds a
        // non-null list.
        this.ignoreEntries = new ArrayList<>();
        this.loadIgnoreEntries();
        this.hiddenItems = new ArrayList<>();
        this.loadHiddenItems();
        // Registered only after both lists exist, because both handlers dereference them.
        EventBus.getDefault()
                .register(this);
    }

    @Override
    public void onDestroy() {
        // The database fields are assigned only on worker threads, so either may still be null if
        // the service is destroyed before loading ends.
        if (this.ignorePackageDatabase != null && this.ignorePackageDatabase.isOpen()) {
            this.ignorePackageDatabase.close();
        }
        if (this.hiddenNotificationDatabase != null && this.hiddenNotificationDatabase.isOpen()) {
            this.hiddenNotificationDatabase.close();
        }
        EventBus.getDefault()
                .unregister(this);
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        this.listenerConnected = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        this.listenerConnected = false;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        boolean isIgnoredPackage = false;
        // Exact package-name match. Until the background load delivers its entries, the list can
        // be empty and nothing is cancelled.
        for (IgnoreEntry entry : this.ignoreEntries) {
            if (entry.getPackageName()
                    .equals(packageName)) {
                isIgnoredPackage = true;
                break;
            }
        }
        if (isIgnoredPackage) {
            Bundle extras = sbn.getNotification().extras;
            String title = Objects.toString(extras.getCharSequence(Notification.EXTRA_TITLE), null);
            String text = Objects.toString(extras.getCharSequence(Notification.EXTRA_TEXT), null);
            // A notification is cancelled unless both title and text are empty; a notification
            // with only a title is still cancelled.
            if (!(TextUtils.isEmpty(title) && TextUtils.isEmpty(text))) {
                cancelIfListening(sbn);
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        boolean isIgnoredPackage = false;
        for (IgnoreEntry entry : this.ignoreEntries) {
            if (entry.getPackageName()
                    .equals(packageName)) {
                isIgnoredPackage = true;
                break;
            }
        }
        if (isIgnoredPackage) {
            // The same title-or-text rule as in onNotificationPosted decides whether the removal
            // is recorded.
            Bundle extras = sbn.getNotification().extras;
            String title = Objects.toString(extras.getCharSequence(Notification.EXTRA_TITLE), null);
            String text = Objects.toString(extras.getCharSequence(Notification.EXTRA_TEXT), null);
            boolean titleOrTextExist =
                    !(TextUtils.isEmpty(title) && TextUtils.isEmpty(text));
            if (titleOrTextExist) {
                AppItem hiddenItem = new AppItem();
                hiddenItem.setTitle(title);
                hiddenItem.setPackageName(packageName);
                hiddenItem.setText(text);
                hiddenItem.setChecked(true);
                // Subscribers receive the item before it is inserted, so its uid is not set yet.
                EventBus.getDefault()
                        .post(hiddenItem);
                // Index 0 keeps the newest item first. This matches the order NotificationListActivity uses
                // when it receives the posted item.
                this.hiddenItems.add(0, hiddenItem);
                HiddenNotificationNotifier.getInstance()
                        .update(this, this.hiddenItems);
                new Thread(() -> {
                    // Locking on the service runs inserts from several removals one at a time. The
                    // DAO returns one id per inserted item; index 0 is narrowed to int and written
                    // into the same instance already held in hiddenItems.
                    synchronized (NoterService.this) {
                        this.hiddenNotificationDatabase = HiddenNotificationDbProvider.getInstance()
                                .getDatabase(getApplicationContext());
                        hiddenItem.setUid((int) this.hiddenNotificationDatabase.notificationDao()
                                .insert(
                                        new AppItem[]{
                                                hiddenItem
                                        })[0]);
                    }
                }).start();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IgnoreEntry entry) {
        // Marking a package as ignored adds it at most once by name. Un-ignoring removes every
        // entry with that name, duplicates included.
        if (entry.isIgnored()) {
            boolean isExists = false;
            for (IgnoreEntry ignoreEntry : this.ignoreEntries) {
                if (ignoreEntry.getPackageName()
                        .equals(entry.getPackageName())) {
                    isExists = true;
                    break;
                }
            }
            if (!isExists) {
                this.ignoreEntries.add(entry);
            }
            this.logIgnoreEntries();
        } else {
            // The iterator's remove is used because removing from the list inside a for-each loop
            // would throw ConcurrentModificationException.
            Iterator<IgnoreEntry> iterator = this.ignoreEntries.iterator();
            while (iterator.hasNext()) {
                if (iterator.next()
                        .getPackageName()
                        .equals(entry.getPackageName())) {
                    iterator.remove();
                }
            }
            this.logIgnoreEntries();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<AppItem> items) {
        // Cleared and refilled in place, so the field keeps the same list instance.
        this.hiddenItems.clear();
        this.hiddenItems.addAll(items);
    }

    private void loadHiddenItems() {
        new Thread(() -> {
            this.hiddenNotificationDatabase = HiddenNotificationDbProvider.getInstance()
                    .getDatabase(getApplicationContext());
            List<AppItem> loaded = this.hiddenNotificationDatabase.notificationDao()
                    .getAll();
            // As with the ignore list, the loaded rows are appended on the main thread after any
            // items already added there.
            new Handler(Looper.getMainLooper()).post(() -> this.hiddenItems.addAll(loaded));
        }).start();
    }

    /**
     * From API 21 cancelling is attempted only while the listener is bound to the system. Older
     * platforms never report the connection.
     */
    private void cancelIfListening(StatusBarNotification sbn) {
        if (Build.VERSION.SDK_INT >= 21 && !this.listenerConnected) return;
        if (Build.VERSION.SDK_INT >= 21) {
            // The key-based overload is used from API 21; older platforms cancel by package, tag
            // and id.
            this.cancelNotification(sbn.getKey());
        } else {
            this.cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        }
    }
}
