/*
 * Describes one launchable app and maps it to and from the launcher's favourites table. The
 * resolver constructor builds a MAIN/LAUNCHER intent for the activity and takes the title from a
 * shared label cache. toContentValues stores that intent as its toUri(0) string, and remove
 * deletes rows by the same string.
 */
package com.ralritor.model;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import com.belnerix.LauncherModel;
import com.ralritor.launcher.LauncherDb;
import com.ralritor.launcher.IconSource;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * A launchable app: an entry of the app list or a favourite (item_type 1).
 */
public class ItemApplication {

    /**
     * The favourites rows written and deleted here always use the application type, whatever this
     * field holds.
     */
    public int itemType = LauncherDb.Favorites.ITEM_TYPE_APPLICATION;
    public String title;
    public Intent intent;
    public Bitmap icon;
    public boolean customIcon;
    public boolean usesDefaultIcon;
    public ComponentName componentName;
    public boolean selected;

    public ItemApplication() {
    }

    /** An app of the launcher list; its icon is loaded later by ItemCache.refresh. */
    public ItemApplication(PackageManager pm, ResolveInfo info, IconSource iconSource,
                           HashMap<Object, CharSequence> labelCache) {
        componentName = LauncherModel.componentOf(info);
        // The intent names its activity explicitly, so getPackageName can read the package from
        // the component.
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(componentName);
        // NEW_TASK lets the intent start from outside an Activity, and RESET_TASK_IF_NEEDED asks
        // the system to reset the target task the way a launch from the home screen would.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The caller's cache is filled here: the first entry for a component pays for loadLabel,
        // and later entries for the same component reuse the stored label.
        CharSequence label = labelCache.get(componentName);
        if (label == null) {
            label = info.loadLabel(pm).toString();
            labelCache.put(componentName, label);
        }
        title = label.toString();
    }

    /** The package this entry launches, or null. */
    public String getPackageName() {
        // The package is read from the explicit component, not from Intent.getPackage, so an
        // intent without a component gives null.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        return intent.getComponent().getPackageName();
    }

    /** Deletes this favourite's rows; returns how many went. */
    public int remove(Context context) {
        // Matches the exact toUri(0) string, so every row with this intent is deleted, duplicates
        // included; intent must not be null here.
        return context.getContentResolver().delete(LauncherDb.Favorites.CONTENT_URI,
                LauncherDb.Favorites.ITEM_TYPE + "=? AND " + LauncherDb.Favorites.ITEM_INTENT + "=?",
                new String[]{String.valueOf(LauncherDb.Favorites.ITEM_TYPE_APPLICATION), intent.toUri(0)});
    }

    /** The favourite row for this app at this position, its icon stored as a PNG. */
    public ContentValues toContentValues(int position) {
        ContentValues values = new ContentValues();
        values.put(LauncherDb.Favorites.ITEM_TYPE, LauncherDb.Favorites.ITEM_TYPE_APPLICATION);
        values.put(LauncherDb.Favorites.ITEM_TITLE, title);
        values.put(LauncherDb.Favorites.ITEM_INTENT, intent.toUri(0));
        values.put(LauncherDb.Favorites.ITEM_POSITION, position);
        // The icon type is set to bitmap even when icon is null; in that case the row simply has
        // no bitmap value.
        values.put(LauncherDb.Favorites.ICON_TYPE, LauncherDb.Favorites.ICON_TYPE_BITMAP);
        if (icon != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect.
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            values.put(LauncherDb.Favorites.ICON_BITMAP, out.toByteArray());
        }
        return values;
    }
}
