/*
 * Wires AboutActivity's two buttons to clickPrivacy and clickTos when constructed and detaches
 * them on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one takes any root and builds the base binding first.
 */
package com.ralritor.cleaner.app.manager.tool.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Binds two buttons to click methods and sets no fields on the target. Both views are stored here
 * so unbind can detach their listeners.
 */
public class AboutActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    public AboutActivity target;
    public View viewPrivacy;
    public View viewTos;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws at bind time if the layout lacks this id, and names clickPrivacy in the message.
        View view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'clickPrivacy'");
        this.viewPrivacy = view;
        // The debouncing listener collapses rapid repeated taps into one call, so a quick double
        // tap opens one agreement screen and not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPrivacy();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_tos, "method 'clickTos'");
        this.viewTos = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTos();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target != null) {
            // Cleared first so a repeated unbind throws below instead of dereferencing views that
            // are already null.
            this.target = null;
            // Removing the listeners stops the views from reaching the activity through the
            // anonymous listeners that capture target.
            this.viewPrivacy.setOnClickListener(null);
            this.viewPrivacy = null;
            this.viewTos.setOnClickListener(null);
            this.viewTos = null;
            // Runs after this class's own fields are released, so the base binding's clearing
            // comes last.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
