/*
 * Assigns AgreementActivity.webView from the layout at construction and nulls it on unbind, which
 * may run only once. The one-argument form uses the window's decor view as the search root; the
 * base binding is built first and unbound last.
 */
package com.ralritor.cleaner.app.manager.tool.about;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Binds only the web view field. There are no click listeners to detach.
 */
public class AgreementActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    public AgreementActivity target;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the view is missing or is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        // A local copy is needed because this.target is nulled before the webView field is
        // cleared.
        AgreementActivity target = this.target;
        if (target != null) {
            // Cleared before the field so that a second unbind reaches the throw.
            this.target = null;
            target.webView = null;
            // Runs after this class's field is released.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
