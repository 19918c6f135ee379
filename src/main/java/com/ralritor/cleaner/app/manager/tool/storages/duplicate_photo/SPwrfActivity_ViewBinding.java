package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Binds recyclerView and the delete button's click to SPwrfActivity. unbind may run only once.
 */
public class SPwrfActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    public SPwrfActivity target;
    public View viewDelete;

    @UiThread
    public SPwrfActivity_ViewBinding(SPwrfActivity sPwrfActivity) {
        this(sPwrfActivity, sPwrfActivity.getWindow().getDecorView());
    }

    @UiThread
    public SPwrfActivity_ViewBinding(final SPwrfActivity sPwrfActivity, View view) {
        super(sPwrfActivity, view);
        this.target = sPwrfActivity;
        // The id matches the @BindView field. The call throws if the view is missing or not a
        // RecyclerView.
        sPwrfActivity.recyclerView = Utils.findRequiredViewAsType(view, 2131296710, "field 'recyclerView'", RecyclerView.class);
        View findRequiredView = Utils.findRequiredView(view, 2131296389, "method 'clickDelete'");
        this.viewDelete = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                sPwrfActivity.clickDelete();
            }
        });
    }

    @Override
    public void unbind() {
        SPwrfActivity sPwrfActivity = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (sPwrfActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        sPwrfActivity.recyclerView = null;
        // The listener is detached before the reference is dropped, since it captures the
        // activity.
        this.viewDelete.setOnClickListener(null);
        this.viewDelete = null;
        super.unbind();
    }
}
