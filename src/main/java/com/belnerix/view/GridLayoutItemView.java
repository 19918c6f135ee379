/*
 * Binds one app into an inflated grid cell: its icon, its title and whether it is picked. The
 * three child views are looked up in onFinishInflate, so the setters only work on a cell inflated
 * from a layout.
 */
package com.belnerix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralritor.cleaner.app.manager.tool.R;

/**
 * A cell of an edit grid: icon, title and a check mark when picked.
 */
public class GridLayoutItemView extends LinearLayout {

    private ImageView iconView;
    private ImageView checkView;
    private TextView titleView;
    private boolean checked;

    public GridLayoutItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.item_icon);
        checkView = findViewById(R.id.item_check);
        titleView = findViewById(R.id.item_title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setItemIconBackground(Drawable background) {
        iconView.setBackground(background);
    }

    public void setItemIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setItemIcon(Bitmap icon) {
        iconView.setImageBitmap(icon);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // GONE rather than INVISIBLE, so an unpicked cell keeps no space for the mark; the flag
        // mirrors this visibility for isChecked.
        checkView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    public boolean isChecked() {
        return checked;
    }
}
