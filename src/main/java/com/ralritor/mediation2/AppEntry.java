/*
 * Plain mutable holder with public fields and no behaviour or validation.
 */
package com.ralritor.mediation2;

import android.graphics.drawable.Drawable;

/** A cached installed app: url holds its name, label its package name. */
public class AppEntry {
    public String url;
    public String label;
    public Drawable icon;
}
