/*
 * Builds one Room HiddenNotificationDatabase named hidden_notification.db on first use and hands
 * that same instance to every caller. getDatabase is synchronized so two threads cannot build it
 * twice.
 */
package com.ralritor.hiddennotification;

import android.content.Context;

import androidx.room.Room;

import co.ralritor.base.db.hidden_notifications.HiddenNotificationDatabase;

/**
 * Opens the hidden-notification database once per application.
 */
public class HiddenNotificationDbProvider {

    public static final String DATABASE_NAME = "hidden_notification.db";

    private static final HiddenNotificationDbProvider INSTANCE = new HiddenNotificationDbProvider();

    private Context appContext;
    private HiddenNotificationDatabase database;

    public static HiddenNotificationDbProvider getInstance() {
        return INSTANCE;
    }

    public synchronized HiddenNotificationDatabase getDatabase(Context context) {
        Context app = context.getApplicationContext();
        // The contexts are compared by identity, so only a different application context object
        // triggers a new build. That build replaces the held reference.
        if (database == null || appContext != app) {
            appContext = app;
            database = Room.databaseBuilder(app, HiddenNotificationDatabase.class, DATABASE_NAME).build();
        }
        return database;
    }
}
