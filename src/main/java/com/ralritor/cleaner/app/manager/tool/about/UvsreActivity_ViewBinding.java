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
public class UvsreActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    public UvsreActivity target;

    @UiThread
    public UvsreActivity_ViewBinding(UvsreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UvsreActivity_ViewBinding(UvsreActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the view is missing or is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        // A local copy is needed because this.target is nulled before the webView field is
        // cleared.
        UvsreActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.webView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
