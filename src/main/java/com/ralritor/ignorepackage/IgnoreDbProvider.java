/*
 * Hands out one shared IgnorePackageDatabase stored as ignore_package.db; getDatabase is
 * synchronized, so concurrent first calls build it only once.
 */
package com.ralritor.ignorepackage;

import android.content.Context;

import androidx.room.Room;

import co.ralritor.base.db.ignore_package.IgnorePackageDatabase;

/**
 * Opens the notification ignore-list database once per application.
 */
public class IgnoreDbProvider {

    public static final String DATABASE_NAME = "ignore_package.db";

    private static final IgnoreDbProvider INSTANCE = new IgnoreDbProvider();

    private Context appContext;
    private IgnorePackageDatabase database;

    public static IgnoreDbProvider getInstance() {
        return INSTANCE;
    }

    public synchronized IgnorePackageDatabase getDatabase(Context context) {
        Context app = context.getApplicationContext();
        // Compared by reference: a caller whose application context differs from the cached one
        // causes a fresh build that replaces the held database.
        if (database == null || appContext != app) {
            appContext = app;
            database = Room.databaseBuilder(app, IgnorePackageDatabase.class, DATABASE_NAME).build();
        }
        return database;
    }
}
