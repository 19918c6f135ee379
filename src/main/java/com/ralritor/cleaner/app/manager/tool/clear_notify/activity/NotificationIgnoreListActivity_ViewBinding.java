/*
 * Sets the activity's recyclerView from a root view, failing through Utils if it is missing or not
 * a RecyclerView, and clears it on the first unbind.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

/**
 * Binds only the list, since this screen has no bound click handlers. unbind therefore just clears
 * that field.
 */
public class NotificationIgnoreListActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {

    public NotificationIgnoreListActivity target;

    @UiThread
    public NotificationIgnoreListActivity_ViewBinding(NotificationIgnoreListActivity target) {
        // The decor view is the root, so the list is searched for across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationIgnoreListActivity_ViewBinding(NotificationIgnoreListActivity target, View view) {
        super(target, view);

        // Storing target marks the bindings as live, which unbind checks.
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_ignore, "field 'recyclerView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotificationIgnoreListActivity target = this.target;
        // Unbinding twice throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled before the field, so any later call fails the check above.
            this.target = null;
            target.recyclerView = null;
            super.unbind();
        }
    }
}
