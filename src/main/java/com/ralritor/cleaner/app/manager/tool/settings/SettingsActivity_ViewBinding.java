/*
 * Binds SettingsActivity's three switches and one layout from a root view, and sends taps and
 * checked changes to the activity's handlers. The constructor finds each view with
 * findRequiredView, stores it in the activity field, keeps a reference here and attaches a
 * listener. unbind reverses this: it clears the activity fields, detaches the listeners and then
 * calls the base unbind. The base binding binds its own views from the same source first.
 */
package com.ralritor.cleaner.app.manager.tool.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseWithPermissionActivity_ViewBinding;
import androidx.annotation.UiThread;

/**
 * Looks up required views from source and wires their listeners. unbind clears the fields and
 * removes the listeners.
 */
public class SettingsActivity_ViewBinding extends ToolbarBaseWithPermissionActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    public SettingsActivity target;

    /**
     * These views are kept here as well as in the activity, so unbind can still detach their
     * listeners after it has nulled the activity fields.
     */
    public View notiToggleView;
    public View belneRixView;
    public View smartChargeView;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // The decor view is the root of the whole window, so the ids are searched across the
        // entire activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // switchNoti gets a click listener, not a checked-change one, so setChecked calls in the
        // activity never reach clickNotiToggle. DebouncingOnClickListener drops rapid repeat
        // clicks.
        view = Utils.findRequiredView(source, R.id.switch_noti, "field 'switchNoti' and method 'clickNotiToggle'");
        target.switchNoti = Utils.castView(view, R.id.switch_noti, "field 'switchNoti'", Switch.class);
        notiToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickNotiToggle();
            }
        });
        // This layout is only assigned to the field. It gets no listener, so unbind only has to
        // null the field.
        target.mBelneRixSetting = Utils.findRequiredViewAsType(source, R.id.layout_quick_swipe, "field 'mBelneRixSetting'", RelativeLayout.class);
        // switchBelneRix gets a checked-change listener. Unlike the click listener above, it also
        // fires when the activity calls setChecked, so a programmatic change runs checkBelneRix
        // too.
        view = Utils.findRequiredView(source, R.id.switch_quick_swipe, "field 'switchBelneRix' and method 'checkBelneRix'");
        target.switchBelneRix = Utils.castView(view, R.id.switch_quick_swipe, "field 'switchBelneRix'", Switch.class);
        belneRixView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.checkBelneRix(checked);
            }
        });
        // Same pattern as switchBelneRix: clickCharge receives the new checked state, including
        // changes made through setChecked.
        view = Utils.findRequiredView(source, R.id.switch_smart_charge, "field 'switchSmartCharge' and method 'clickCharge'");
        target.switchSmartCharge = Utils.castView(view, R.id.switch_smart_charge, "field 'switchSmartCharge'", Switch.class);
        smartChargeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.clickCharge(checked);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the views, so a repeated unbind throws. Listeners are removed
        // so the views no longer call into the activity.
        this.target = null;

        target.switchNoti = null;
        target.mBelneRixSetting = null;
        target.switchBelneRix = null;
        target.switchSmartCharge = null;

        notiToggleView.setOnClickListener(null);
        notiToggleView = null;
        ((CompoundButton) belneRixView).setOnCheckedChangeListener(null);
        belneRixView = null;
        ((CompoundButton) smartChargeView).setOnCheckedChangeListener(null);
        smartChargeView = null;

        // The base unbind runs last, after this level's bindings are gone.
        super.unbind();
    }
}
