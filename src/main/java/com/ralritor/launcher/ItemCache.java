/*
 * Holds the app entries and fills in their icons on refresh; the public items list is filled from
 * outside this class, and refresh touches only entries that still have no icon.
 */
package com.ralritor.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.ralritor.graphics.IconUtils;
import com.ralritor.model.ItemApplication;

import java.util.ArrayList;

/**
 * The launchable apps, in label order, with their icons.
 */
public class ItemCache {

    public ArrayList<ItemApplication> items = new ArrayList<>();
    private final IconSource iconSource;

    public ItemCache(IconSource iconSource) {
        this.iconSource = iconSource;
    }

    /** Loads the icon of every entry that has none yet. */
    public void refresh(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ItemApplication item : items) {
            // Icons already loaded are kept, so a repeated refresh only works on entries added
            // since.
            if (item.icon != null) {
                continue;
            }
            Drawable drawable;
            try {
                drawable = pm.getActivityIcon(item.componentName);
            } catch (PackageManager.NameNotFoundException e) {
                drawable = iconSource.getFallbackIcon();
                // Records that this entry's icon is the default rather than the app's own.
                item.usesDefaultIcon = true;
            }
            // Either drawable is converted by IconUtils.createIconBitmap the same way before it is
            // stored.
            item.icon = IconUtils.createIconBitmap(drawable, context);
        }
    }
}
