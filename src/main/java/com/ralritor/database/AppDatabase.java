/*
 * Hands out one shared Room GamePackageDatabase file named game_package.db. getInstance returns
 * the single holder. Its synchronized getDatabase builds the database on the first call and
 * returns that same object on later calls.
 */
package com.ralritor.database;

import android.content.Context;

import androidx.room.Room;

import co.ralritor.base.db.game_boost.GamePackageDatabase;

/**
 * Opens the game-booster package database once per application.
 */
public class AppDatabase {

    public static final String DATABASE_NAME = "game_package.db";

    private static final AppDatabase INSTANCE = new AppDatabase();

    private Context appContext;
    private GamePackageDatabase database;

    public static AppDatabase getInstance() {
        return INSTANCE;
    }

    public synchronized GamePackageDatabase getDatabase(Context context) {
        Context app = context.getApplicationContext();
        // The database is built again only if a different application context object arrives,
        // since the check compares by identity.
        if (database == null || appContext != app) {
            appContext = app;
            database = Room.databaseBuilder(app, GamePackageDatabase.class, DATABASE_NAME).build();
        }
        return database;
    }
}
