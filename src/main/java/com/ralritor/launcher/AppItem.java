/*
 * Describes one toolbox tool and writes it to the launcher's favorites provider: prepare derives
 * the key and title from action, toContentValues turns the tool into a row, and remove, deleteAll
 * and insertAll send deletes and bulk inserts through the ContentResolver to
 * LauncherDb.Favorites.CONTENT_URI.
 */
package com.ralritor.launcher;

import android.content.ContentValues;
import android.content.Context;

import com.ralritor.tools.ToolboxManager;

/**
 * A toolbox shortcut (item_type 2). Its action names the tool; packageName is the key the edit
 * dialog matches entries by, which for a tool is its action.
 */
public class AppItem {

    public int itemType = LauncherDb.Favorites.ITEM_TYPE_SHORTCUT;
    public String title;
    public String action;
    public String packageName;
    public boolean selected;

    /** Fills the title and key from the action. */
    public void prepare(Context context) {
        itemType = LauncherDb.Favorites.ITEM_TYPE_SHORTCUT;
        packageName = action;
        // action must be set first, since getTitle maps it to a string resource id that getString
        // then resolves.
        title = context.getString(ToolboxManager.getTitle(action));
    }

    /** Deletes this tool's rows; returns how many went. */
    public int remove(Context context) {
        // Matches rows of type 2 whose item_action equals this action, so every copy of the tool
        // goes while favourite apps of type 1 stay.
        return context.getContentResolver().delete(LauncherDb.Favorites.CONTENT_URI,
                LauncherDb.Favorites.ITEM_TYPE + "=? AND " + LauncherDb.Favorites.ITEM_ACTION + "=?",
                new String[]{String.valueOf(LauncherDb.Favorites.ITEM_TYPE_SHORTCUT), action});
    }

    /** Deletes every tool row. */
    public int deleteAll(Context context) {
        // Uses none of this item's fields; type 1 rows stay.
        return context.getContentResolver().delete(LauncherDb.Favorites.CONTENT_URI,
                LauncherDb.Favorites.ITEM_TYPE + "=?",
                new String[]{String.valueOf(LauncherDb.Favorites.ITEM_TYPE_SHORTCUT)});
    }

    public int insertAll(Context context, ContentValues[] values) {
        // Returns the count LauncherDb reports, which leaves out rows whose insert failed.
        return context.getContentResolver().bulkInsert(LauncherDb.Favorites.CONTENT_URI, values);
    }

    /** The row for this tool at this position in the toolbox. */
    public ContentValues toContentValues(Context context, int position) {
        ContentValues values = new ContentValues();
        values.put(LauncherDb.Favorites.ITEM_TYPE, LauncherDb.Favorites.ITEM_TYPE_SHORTCUT);
        values.put(LauncherDb.Favorites.ITEM_TITLE, title);
        values.put(LauncherDb.Favorites.ITEM_ACTION, action);
        // position orders the row, since the provider sorts by item_position and then _id when no
        // order is given.
        values.put(LauncherDb.Favorites.ITEM_POSITION, position);
        values.put(LauncherDb.Favorites.ICON_TYPE, LauncherDb.Favorites.ICON_TYPE_RESOURCE);
        values.put(LauncherDb.Favorites.ICON_PACKAGE, context.getPackageName());
        return values;
    }
}
