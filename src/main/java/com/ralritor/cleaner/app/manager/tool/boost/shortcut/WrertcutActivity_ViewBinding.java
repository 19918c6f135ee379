/*
 * Binds WrertcutActivity's views. The constructor finds the ad container, the memory text and the
 * toolbar cancel view in the source view. It assigns them to the activity's fields and routes
 * cancel clicks to clickClose(). unbind() reverses this by clearing the fields and the listener,
 * and it can succeed only once per binding instance.
 */
package com.ralritor.cleaner.app.manager.tool.boost.shortcut;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralritor.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;

public class WrertcutActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind, so a null value marks the binding as already
     * cleared.
     */
    public WrertcutActivity target;

    /**
     * Kept only so unbind can detach the click listener set on the cancel view.
     */
    public View clickCloseView;

    @UiThread
    public WrertcutActivity_ViewBinding(WrertcutActivity wrertcutActivity) {
        this(wrertcutActivity, wrertcutActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        WrertcutActivity wrertcutActivity = target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (wrertcutActivity == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        wrertcutActivity.relativeLayoutAd = null;
        wrertcutActivity.textViewMemory = null;
        clickCloseView.setOnClickListener(null);
        clickCloseView = null;
        super.unbind();
    }

    @UiThread
    public WrertcutActivity_ViewBinding(final WrertcutActivity wrertcutActivity, View source) {
        super(wrertcutActivity, source);
        target = wrertcutActivity;

        // The quoted strings name the field or method that would appear in the failure raised when
        // an id is missing or has the wrong view type.
        wrertcutActivity.relativeLayoutAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'relativeLayoutAd'", RelativeLayout.class);
        wrertcutActivity.textViewMemory = Utils.findRequiredViewAsType(source, R.id.boost_text, "field 'textViewMemory'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.toolbar_cancel, "method 'clickClose'");
        clickCloseView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks calls clickClose
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrertcutActivity.clickClose();
            }
        });
    }
}
