/*
 * Connects JunkCleanActivity's list and total-size fields to views under a root, routes the bottom
 * button to clickBottom and sets the items string from resources. Each lookup goes through Utils,
 * which throws when a required view is missing. unbind reverses the view fields and the listener
 * once.
 */
package com.ralritor.cleaner.app.manager.tool.clean.adapter.expandable;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Binds the list, the total-size text, the bottom button and the items string for JunkCleanActivity.
 */
public class JunkCleanActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    public JunkCleanActivity target;

    /**
     * The only reference to the bottom button, kept so unbind can remove its listener.
     */
    public View clickBottomView;

    @UiThread
    public JunkCleanActivity_ViewBinding(JunkCleanActivity junkCleanActivity) {
        // Uses the window's decor view as the root for every lookup.
        this(junkCleanActivity, junkCleanActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        JunkCleanActivity junkCleanActivity = target;
        // Nulling target first makes a second unbind throw.
        if (junkCleanActivity == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        junkCleanActivity.recyclerView = null;
        junkCleanActivity.textViewTotalSize = null;
        // Detaching the listener drops the reference to the activity held by the anonymous class.
        clickBottomView.setOnClickListener(null);
        clickBottomView = null;
        // The superclass unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }

    @UiThread
    public JunkCleanActivity_ViewBinding(final JunkCleanActivity junkCleanActivity, View source) {
        // The superclass binds first, before this class looks up its views.
        super(junkCleanActivity, source);
        target = junkCleanActivity;

        junkCleanActivity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Both lookups check the view's type and throw if it differs.
        junkCleanActivity.textViewTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'textViewTotalSize'", TextView.class);
        // The bottom button is bound only for its click; no field holds it.
        View view = Utils.findRequiredView(source, R.id.bottom, "method 'clickBottom'");
        clickBottomView = view;
        // The debouncing listener keeps a rapid double tap from running clickBottom twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                junkCleanActivity.clickBottom();
            }
        });
        // The string is taken from resources; it has no view lookup and nothing to clear in
        // unbind.
        junkCleanActivity.stringItems = source.getContext().getResources().getString(R.string.items);
    }
}
