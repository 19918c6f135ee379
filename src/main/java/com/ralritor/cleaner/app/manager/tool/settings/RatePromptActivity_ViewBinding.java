/*
 * Finds RatePromptActivity's close, stars and advice views under a root view and gives each one a
 * debounced click listener that calls the matching method. The three views are kept in fields so
 * unbind can detach their listeners. Every lookup is required, so the constructor throws when any
 * id is missing.
 */
package com.ralritor.cleaner.app.manager.tool.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralritor.base.BaseActivity_ViewBinding;

import com.ralritor.cleaner.app.manager.tool.R;
import androidx.annotation.UiThread;

/**
 * Only method bindings: three views get click handlers and no fields are set on the target.
 */
public class RatePromptActivity_ViewBinding extends BaseActivity_ViewBinding {
    public RatePromptActivity target;

    public View closeView;
    public View starsView;
    public View adviceView;

    @UiThread
    public RatePromptActivity_ViewBinding(RatePromptActivity target) {
        // Binds against the window's decor view, so the content layout must already be set for the
        // required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RatePromptActivity_ViewBinding(RatePromptActivity target, View source) {
        super(target, source);

        // While bindings are live this is non-null; unbind checks it and clears it.
        this.target = target;

        View view;
        // Throws if view_close is absent from source. The description string names the method in
        // that error.
        view = Utils.findRequiredView(source, R.id.view_close, "method 'clickClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Calls the target captured from the constructor, not the field, so clearing the
                // field in unbind does not stop it; removing the listener does.
                target.clickClose();
            }
        });
        // The view local is reused, and each view keeps its own field for unbind.
        view = Utils.findRequiredView(source, R.id.view_stars, "method 'clickStars'");
        starsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickStars();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_advice, "method 'clickAdvice'");
        adviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAdvice();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field directly rather than through a local, with the same effect as the other
        // bindings: a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the cleared target.
        closeView.setOnClickListener(null);
        closeView = null;
        starsView.setOnClickListener(null);
        starsView = null;
        adviceView.setOnClickListener(null);
        adviceView = null;

        // The base binding is released last, the reverse of the constructor.
        super.unbind();
    }
}
