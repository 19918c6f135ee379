package com.ralritor.popup;

import android.content.Context;

/**
 * A guide popup. (Only its type is named so far; the screens that show it add its members.)
 */
public class GuidePopup {

    protected final Context context;

    public GuidePopup(Context context) {
        this.context = context;
    }
}
