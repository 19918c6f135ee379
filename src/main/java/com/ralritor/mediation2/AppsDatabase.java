/*
 * SQLiteOpenHelper for "apps.db" at version 1, with one "apps" table holding package name, display
 * name and icon blob. It is shared through a lazily created singleton.
 */
package com.ralritor.mediation2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppsDatabase extends SQLiteOpenHelper {
  private static final String DB_NAME = "apps.db";
  private static final String TABLE_NAME = "apps";
  public static volatile AppsDatabase instance;

  public AppsDatabase(Context context) {
    super(context, DB_NAME, null, 1);
  }

  /**
   * Double-checked locking on the volatile field builds one helper; only the first caller's
   * context is used, and later arguments are ignored.
   */
  public static AppsDatabase getInstance(Context context) {
    if (instance == null) {
      synchronized (AppsDatabase.class) {
        if (instance == null) {
          instance = new AppsDatabase(context);
        }
      }
    }
    return instance;
  }

  @Override public void onCreate(SQLiteDatabase sqLiteDatabase) {
    sqLiteDatabase.execSQL(
        "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY,pkg_name TEXT,name TEXT,icon BLOB)");
  }

  /**
   * No migration is done, and overriding onDowngrade stops SQLiteOpenHelper's default of throwing
   * on a version downgrade.
   */
  @Override public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

  }

  @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }
}
