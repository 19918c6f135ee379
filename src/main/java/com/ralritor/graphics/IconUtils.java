/*
 * Produces bitmaps at the platform's app_icon_size in pixels. It either draws a Drawable onto a
 * new square ARGB canvas or scales an existing bitmap.
 */
package com.ralritor.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Icons at the launcher icon size.
 */
public class IconUtils {

    private static int iconSize(Context context) {
        return context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
    }

    public static Bitmap createIconBitmap(Drawable drawable, Context context) {
        int size = iconSize(context);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable that was passed in, so it keeps these bounds afterwards.
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap createIconBitmap(Bitmap icon, Context context) {
        int size = iconSize(context);
        if (icon.getWidth() == size && icon.getHeight() == size) {
            // Returns the same bitmap, not a copy, when it already has the right size.
            return icon;
        }
        return Bitmap.createScaledBitmap(icon, size, size, true);
    }
}
