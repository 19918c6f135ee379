/*
 * Shows every launchable app in a four-column grid, with the saved favourites first and checked,
 * and lets the user toggle picks up to nine. The selection lives in each ItemApplication's
 * selected flag. Every tap flips that flag and rebuilds the whole grid from shownItems, whose
 * index each cell carries as its tag. saveSelection compares the picks with headerData and, when
 * they differ, replaces all application rows of the favourites table with the picks, in order.
 */
package com.belnerix.view;

import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.launcher.LauncherDb;
import com.ralritor.model.ItemApplication;
import com.ralritor.dialog.BaseDialog;
import com.ralritor.util.ToastHelper;

import java.util.ArrayList;

/**
 * Grid of the launchable apps where the user picks at most 9 favourites. The saved favourites
 * come first; on OK the picks are written when they differ from the saved ones.
 */
public class SwipeEditFavoriteDialog extends BaseDialog implements View.OnClickListener {

    public GridLayout gridLayout;
    public ArrayList<ItemApplication> data = new ArrayList<>();
    public ArrayList<ItemApplication> headerData = new ArrayList<>();
    public ArrayList<ItemApplication> shownItems = new ArrayList<>();

    public SwipeEditFavoriteDialog(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public View createContentView() {
        gridLayout = new GridLayout(getContext());
        gridLayout.setColumnCount(4);
        return gridLayout;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /** All launchable apps. */
    public void setData(ArrayList<ItemApplication> data) {
        // This copies the list, not the items, so selected flags set later also appear on the
        // caller's objects.
        this.data = new ArrayList<>(data);
    }

    /** The saved favourites; rebuilds the grid, so call setData first. */
    public void setHeaderData(ArrayList<ItemApplication> headerData) {
        this.headerData = new ArrayList<>(headerData);
        // shownItems holds the saved favourites in saved order, then the other apps in data order;
        // an app present in both lists appears once, as a favourite.
        shownItems = new ArrayList<>();
        for (ItemApplication item : this.headerData) {
            item.selected = true;
            shownItems.add(item);
        }
        for (ItemApplication item : data) {
            // Apps are matched by keyOf rather than by identity, since a saved favourite and a
            // launchable app can be separate objects.
            if (indexOf(this.headerData, item) < 0) {
                item.selected = false;
                shownItems.add(item);
            }
        }
        populateGrid();
    }

    private static String keyOf(ItemApplication item) {
        // The component name identifies an app; without one the title is the key, and a null title
        // becomes the string "null".
        if (item.intent != null && item.intent.getComponent() != null) {
            return item.intent.getComponent().flattenToShortString();
        }
        return String.valueOf(item.title);
    }

    private static int indexOf(ArrayList<ItemApplication> list, ItemApplication item) {
        for (int i = 0; i < list.size(); i++) {
            if (keyOf(list.get(i)).equals(keyOf(item))) {
                return i;
            }
        }
        return -1;
    }

    public void populateGrid() {
        gridLayout.removeAllViews();
        for (int i = 0; i < shownItems.size(); i++) {
            GridLayoutItemView v = (GridLayoutItemView) LayoutInflater.from(getContext())
                    .inflate(R.layout.grid_layout_item_view, null);
            // The tag is the index into shownItems, which onClick reads back.
            v.setTag(i);
            v.setItemIcon(shownItems.get(i).icon);
            v.setTitle(String.valueOf(shownItems.get(i).title));
            v.setOnClickListener(this);
            v.setChecked(shownItems.get(i).selected);
            gridLayout.addView(v, new LinearLayout.LayoutParams(itemSize, itemSize));
        }
        // The title shows the picked count against the limit of 9.
        titleView.setText(String.format(titleFormat, String.valueOf(getPicked().size()), "9"));
    }

    public ArrayList<ItemApplication> getPicked() {
        ArrayList<ItemApplication> list = new ArrayList<>();
        for (ItemApplication item : shownItems) {
            if (item.selected) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            listener.onCancel(this);
        } else if (v == confirmButton) {
            listener.onConfirm(this);
        } else if (v instanceof GridLayoutItemView) {
            ItemApplication item = shownItems.get((Integer) v.getTag());
            if (item.selected) {
                item.selected = false;
                populateGrid();
            } else if (getPicked().size() < 9) {
                item.selected = true;
                populateGrid();
            } else {
                ToastHelper.show(getContext(), getResources().getString(R.string.swipe_edit_maximum_text));
            }
        }
    }

    @Override
    public boolean saveSelection() {
        ArrayList<ItemApplication> picked = getPicked();
        // Saved favourites lead shownItems in their saved order, so an unchanged set gives the
        // same keys in the same order. For example, with A and B saved, unpicking B compares sizes
        // 1 and 2, so the picks are written; unpicking and then repicking B gives A, B again, and
        // nothing is written.
        boolean same = picked.size() == headerData.size();
        for (int i = 0; same && i < picked.size(); i++) {
            same = keyOf(picked.get(i)).equals(keyOf(headerData.get(i)));
        }
        if (same) {
            return false;
        }
        // All application favourites are deleted first, then the picks are inserted with their
        // list positions, 0 to n-1.
        getContext().getContentResolver().delete(LauncherDb.Favorites.CONTENT_URI,
                LauncherDb.Favorites.ITEM_TYPE + "=?",
                new String[]{String.valueOf(LauncherDb.Favorites.ITEM_TYPE_APPLICATION)});
        ContentValues[] values = new ContentValues[picked.size()];
        for (int i = 0; i < picked.size(); i++) {
            values[i] = picked.get(i).toContentValues(i);
        }
        getContext().getContentResolver().bulkInsert(LauncherDb.Favorites.CONTENT_URI, values);
        // The saved state becomes the picks, so a second OK with no changes writes nothing and
        // returns false.
        headerData = picked;
        return true;
    }
}
