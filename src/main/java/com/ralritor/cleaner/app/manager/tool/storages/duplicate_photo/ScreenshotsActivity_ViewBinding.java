/*
 * Connects ScreenshotsActivity to its layout. The constructor writes the RecyclerView into the
 * activity's recyclerView field and sends debounced taps on the delete button to clickDelete. The
 * parent binding is built first and unbound last. unbind clears target, nulls the activity's field
 * and removes the delete listener, and a second call throws.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Binds recyclerView and the delete button's click to ScreenshotsActivity. unbind may run only once.
 */
public class ScreenshotsActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    public ScreenshotsActivity target;
    /**
     * Held only so unbind can remove the listener, since the activity keeps no field for the
     * delete button.
     */
    public View viewDelete;

    @UiThread
    public ScreenshotsActivity_ViewBinding(ScreenshotsActivity screenshotsActivity) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // when this runs.
        this(screenshotsActivity, screenshotsActivity.getWindow().getDecorView());
    }

    @UiThread
    public ScreenshotsActivity_ViewBinding(final ScreenshotsActivity screenshotsActivity, View view) {
        super(screenshotsActivity, view);
        this.target = screenshotsActivity;
        // The id matches the @BindView field. The call throws if the view is missing or not a
        // RecyclerView.
        screenshotsActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.delete_button, "method 'clickDelete'");
        this.viewDelete = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Calls the captured activity directly, so taps reach clickDelete for as long as
                // the listener stays attached.
                screenshotsActivity.clickDelete();
            }
        });
    }

    @Override
    public void unbind() {
        ScreenshotsActivity screenshotsActivity = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (screenshotsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        screenshotsActivity.recyclerView = null;
        // The listener is detached before the reference is dropped, since it captures the
        // activity.
        this.viewDelete.setOnClickListener(null);
        this.viewDelete = null;
        super.unbind();
    }
}
