/*
 * Connects NotificationListActivity to its layout. The constructor first lets the toolbar base
 * binding run, then looks up the notification list and the clear button, and routes taps on the
 * button to clickClear. unbind undoes these steps in reverse order and then hands off to the base
 * binding. A binding must be created after the activity's layout is set, and it may be unbound
 * only once.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

/**
 * Binds the list and the clear button. unbind detaches the click listener and clears both
 * references.
 */
public class NotificationListActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {

    /**
     * Set in the constructor and cleared in unbind. A null value here is how unbind tells that the
     * bindings are already gone.
     */
    public NotificationListActivity target;

    /**
     * Kept only so unbind can remove the click listener that the constructor installed.
     */
    public View clearView;

    @UiThread
    public NotificationListActivity_ViewBinding(NotificationListActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationListActivity_ViewBinding(final NotificationListActivity activity, View view) {
        super(activity, view);

        this.target = activity;
        // Throws if the layout has no recycler_view_notification view, or if that view is not a
        // RecyclerView.
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_notification, "field 'recyclerView'",
                RecyclerView.class);

        // The debouncing listener drops rapid repeat taps, so one tap burst triggers a single
        // clear.
        View view2 = Utils.findRequiredView(view, R.id.btn_clear_notification, "method 'clickClear'");
        this.clearView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activity.clickClear();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationListActivity target = this.target;
        // Unbinding twice throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            this.clearView.setOnClickListener(null);
            this.clearView = null;
            // The base binding is released last, after this class has dropped its own references.
            super.unbind();
        }
    }
}
