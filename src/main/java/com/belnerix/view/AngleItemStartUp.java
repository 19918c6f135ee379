/*
 * An image-only cell of the angle menu that fits its picture inside its square; itemInfo stays
 * null on the add cell and on tool cells.
 */
package com.belnerix.view;

import android.content.Context;
import android.widget.ImageView;

import com.ralritor.model.ItemApplication;

/**
 * One item of the angle menu: a recent task, a favourite or a tool (its tag), or the add cell.
 * itemInfo is the launcher app the item opens.
 */
public class AngleItemStartUp extends ImageView {

    public ItemApplication itemInfo;

    public AngleItemStartUp(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
