/*
 * Binds the splash screen's start button to clickStart through a debounced listener, and on unbind
 * detaches that listener; a second unbind throws.
 */
package com.ralritor.cleaner.app.manager.tool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    public SplashActivity target;
    public View viewStart;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Searches the whole window's decor view for the button.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws at bind time if the layout lacks button_start.
        View view = Utils.findRequiredView(source, R.id.button_start, "method 'clickStart'");
        this.viewStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickStart();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target != null) {
            this.target = null;
            // The listener captures the activity, so it is removed before the view reference is
            // dropped and the base binding is released.
            this.viewStart.setOnClickListener(null);
            this.viewStart = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
