/*
 * Connects NotificationPermissionActivity to its layout. The constructor fills the animation and
 * enable-layout fields and routes taps on the enable text to clickEnable through a debouncing
 * listener. unbind drops those references and the listener, then releases the toolbar base
 * binding. Every lookup is required, so a layout that lacks one of the three ids fails when the
 * binding is built.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

/**
 * Binds the animation view, the enable view and the enable click. unbind releases them so the
 * views no longer point at the activity.
 */
public class NotificationPermissionActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {

    /**
     * Non-null from construction until unbind. The null check in unbind relies on this field.
     */
    public NotificationPermissionActivity target;

    /**
     * Holds the clicked view so unbind can detach the same listener it was given.
     */
    public View enableView;

    @UiThread
    public NotificationPermissionActivity_ViewBinding(NotificationPermissionActivity target) {
        // The single-argument form binds against the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationPermissionActivity_ViewBinding(final NotificationPermissionActivity activity, View view) {
        super(activity, view);
        this.target = activity;
        // Throws if lottie_notification_guide is missing or is not a LottieAnimationView.
        activity.lottieAnimationView = Utils.findRequiredViewAsType(view, R.id.lottie_notification_guide, "field 'lottieAnimationView'",
                LottieAnimationView.class);
        // Bound as a plain View, so any view type with this id is accepted.
        activity.viewEnable = Utils.findRequiredView(view, R.id.layout_notification_enable, "field 'viewEnable'");
        View view2 = Utils.findRequiredView(view, R.id.tv_notification_enable, "method 'clickEnable'");
        this.enableView = view2;
        // The debouncing listener drops rapid repeat clicks, so one tap burst opens the settings
        // once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activity.clickEnable();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationPermissionActivity target = this.target;
        // Unbinding twice throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // The activity's fields are cleared before the listener is removed. After this, the
            // animation callback's null check in the activity skips the visibility change.
            target.lottieAnimationView = null;
            target.viewEnable = null;
            this.enableView.setOnClickListener(null);
            this.enableView = null;
            // Base bindings are released only after this class's own references are gone.
            super.unbind();
        }
    }
}
