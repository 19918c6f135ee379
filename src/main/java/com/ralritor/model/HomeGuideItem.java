/*
 * Models a list row whose type is fixed by the constructor used: the no-argument constructor makes
 * the content slot, and the five-argument one makes a tool card with all its texts.
 */
package com.ralritor.model;

/**
 * One row of the "other tools" lists: a tool card (type 1) or the slot that shows the shared
 * content view, such as an ad (type 2).
 */
public class HomeGuideItem {

    public static final int TYPE_CARD = 1;
    public static final int TYPE_CONTENT = 2;

    private final int type;
    private int backgroundColor;
    private int icon;
    private String title;
    private String subtitle;
    private String description;

    /** The content slot. */
    public HomeGuideItem() {
        // The other fields keep their defaults: 0 for the color and icon, and null for the three
        // texts.
        this.type = TYPE_CONTENT;
    }

    public HomeGuideItem(int backgroundColor, int icon, String title, String subtitle, String description) {
        this.type = TYPE_CARD;
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    /**
     * Always 1 or 2, because only the two constructors set it and the field is final.
     */
    public int getType() {
        return type;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** The icon's drawable resource; 0 for the content slot. */
    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }
}
