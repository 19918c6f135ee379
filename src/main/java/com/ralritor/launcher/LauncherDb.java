/*
 * Serves one favorites table through a ContentProvider backed by SQLiteOpenHelper. Every operation
 * works on that table whatever the Uri, which is used only for change notification: query
 * registers the cursor on it, and inserts, bulk inserts, deletes and updates call notifyChange on
 * it so observers reload. onCreate only builds the helper; the database file is opened on the
 * first read or write.
 */
package com.ralritor.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The Quick Swipe launcher database: one table of favourite apps (item_type 1) and toolbox
 * shortcuts (item_type 2), served as a content provider.
 */
public class LauncherDb extends ContentProvider {

    public static final String AUTHORITY = "com.ralritor.cleaner.app.manager.tool.launcher";
    public static final String DATABASE_NAME = "launcher.db";
    public static final int DATABASE_VERSION = 1;

    public static final class Favorites implements BaseColumns {
        public static final String TABLE = "favorites";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);

        public static final String ITEM_TYPE = "item_type";
        public static final String ITEM_TITLE = "item_title";
        public static final String ITEM_ACTION = "item_action";
        public static final String ITEM_INTENT = "item_intent";
        public static final String ITEM_POSITION = "item_position";
        public static final String ICON_TYPE = "icon_type";
        public static final String ICON_PACKAGE = "icon_package";
        public static final String ICON_RESOURCE = "icon_resource";
        public static final String ICON_BITMAP = "icon_bitmap";

        public static final int ITEM_TYPE_APPLICATION = 1;
        public static final int ITEM_TYPE_SHORTCUT = 2;
        public static final int ICON_TYPE_RESOURCE = 0;
        public static final int ICON_TYPE_BITMAP = 1;
    }

    private DatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // With no sortOrder rows come back by item_position, ties broken by _id: positions 0, 0, 1
        // with ids 5, 3, 4 return ids 3, 5, 4.
        Cursor cursor = helper.getReadableDatabase().query(Favorites.TABLE, projection, selection,
                selectionArgs, null, null,
                sortOrder != null ? sortOrder : Favorites.ITEM_POSITION + "," + Favorites._ID);
        // Lets the cursor's observers hear later notifyChange calls on this Uri.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri reports the directory type, as there is no single-row path.
        return "vnd.android.cursor.dir/" + Favorites.TABLE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(Favorites.TABLE, null, values);
        // SQLiteDatabase.insert returns -1 on failure; then no Uri is returned and no change
        // notice is sent.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(Favorites.CONTENT_URI, String.valueOf(id));
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        // One transaction holds all rows; a row whose insert returns -1 is skipped rather than
        // fatal, so the rest still commit.
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (db.insert(Favorites.TABLE, null, value) >= 0) {
                    // Counts only successful inserts: three values with one failure return 2.
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // One notification for the whole batch, sent even when nothing was inserted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row in the table.
        int count = helper.getWritableDatabase().delete(Favorites.TABLE, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the rows changed; observers are notified even when the count is 0.
        int count = helper.getWritableDatabase().update(Favorites.TABLE, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // Passes DATABASE_VERSION; raising it makes the helper call onUpgrade on an existing
            // file.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the file has no database yet; item_position defaults to 0, and
            // AUTOINCREMENT keeps _id values from being reused after deletes.
            db.execSQL("CREATE TABLE " + Favorites.TABLE + " ("
                    + Favorites._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Favorites.ITEM_TYPE + " INTEGER,"
                    + Favorites.ITEM_TITLE + " TEXT,"
                    + Favorites.ITEM_ACTION + " TEXT,"
                    + Favorites.ITEM_INTENT + " TEXT,"
                    + Favorites.ITEM_POSITION + " INTEGER DEFAULT 0,"
                    + Favorites.ICON_TYPE + " INTEGER,"
                    + Favorites.ICON_PACKAGE + " TEXT,"
                    + Favorites.ICON_RESOURCE + " TEXT,"
                    + Favorites.ICON_BITMAP + " BLOB)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops the table with all its rows and rebuilds it empty, so nothing is carried
            // across versions.
            db.execSQL("DROP TABLE IF EXISTS " + Favorites.TABLE);
            onCreate(db);
        }
    }
}
