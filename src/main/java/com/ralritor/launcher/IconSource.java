/*
 * Gets icons through a context's PackageManager and resources; any lookup that finds no drawable
 * ends at the system's default activity icon.
 */
package com.ralritor.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The launcher's icon source: the system's default app icon and icons from other packages'
 * resources.
 */
public class IconSource {

    private final Context context;

    public IconSource(Context context) {
        this.context = context;
    }

    public Drawable getFallbackIcon() {
        return context.getPackageManager().getDefaultActivityIcon();
    }

    /** The drawable with this id in those resources, or the fallback icon when there is none. */
    public Drawable getResourceIcon(Resources resources, int resourceId) {
        try {
            // Loaded with no theme; a missing id throws NotFoundException, caught below, and both
            // that and a null result lead to the default icon.
            Drawable icon = resources.getDrawable(resourceId, null);
            if (icon != null) {
                return icon;
            }
        } catch (Resources.NotFoundException e) {
            // falls through to the default icon
        }
        return getFallbackIcon();
    }
}
