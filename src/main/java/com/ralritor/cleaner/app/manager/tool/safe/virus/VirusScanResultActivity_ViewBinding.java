/*
 * Binds the app-count text view of VirusScanResultActivity under a root view and clears it again
 * on unbind. It sits on the toolbar base binding, which is set up first and released last.
 */
package com.ralritor.cleaner.app.manager.tool.safe.virus;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

/**
 * Fields are filled from source in the constructor and cleared in unbind.
 */
public class VirusScanResultActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    public VirusScanResultActivity target;


    @UiThread
    public VirusScanResultActivity_ViewBinding(VirusScanResultActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VirusScanResultActivity_ViewBinding(VirusScanResultActivity target, View source) {
        super(target, source);

        // While bindings are live this is non-null; unbind checks it and clears it.
        this.target = target;

        // Throws if the view with this id is missing or is not a TextView.
        target.textViewAppCount = Utils.findRequiredViewAsType(source, R.id.text_view_app_count, "field 'textViewAppCount'", TextView.class);
    }

    @Override
    public void unbind() {
        VirusScanResultActivity target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field, so the null check above catches any repeated call.
        this.target = null;

        target.textViewAppCount = null;

        // Runs last, so the base binding is released after this class's own field, the reverse of
        // the constructor.
        super.unbind();
    }
}
