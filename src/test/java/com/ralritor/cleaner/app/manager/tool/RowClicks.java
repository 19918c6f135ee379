/*
 * Makes RecyclerView rows exist and clickable in a test: layout gives the list a fixed 1080 by
 * 20000 pixel frame, and click lays out, clicks one row, then reads which activity that click
 * started.
 */
package com.ralritor.cleaner.app.manager.tool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays a list out tall enough for every row and clicks rows as a user would. */
public final class RowClicks {

    private RowClicks() {
    }

    public static void layout(RecyclerView list) {
        // The exact 20000-pixel height lets the list bind a holder for every row, so
        // findViewHolderForAdapterPosition does not return null for rows that would sit below a
        // phone-sized screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Clicks the row at the adapter position and returns the class name of the screen it started, or null. */
    public static String click(Activity activity, RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity consumes the recorded intent, so each click reports only what it
        // started; an intent without a component, such as an action-only one, also yields null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
