/*
 * Copies views and strings into SelfieActivity's fields and clears the view again on unbind. The
 * constructor runs the parent binding first, then looks up the recycler and reads the four
 * confirm-dialog strings from the root's resources. Unbind nulls the recycler before handing off
 * to the parent, and a null target marks a binding that is already cleared.
 */
package com.ralritor.applock.advanced;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralritor.applock.base.AppLockBaseActivity_ViewBinding;
import androidx.annotation.UiThread;
import com.ralritor.core.R;

/**
 * Fills SelfieActivity's bound view and string fields from the given root view.
 */
public class SelfieActivity_ViewBinding extends AppLockBaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are gone.
     */
    public SelfieActivity target;

    @UiThread
    public SelfieActivity_ViewBinding(SelfieActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfieActivity_ViewBinding(SelfieActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is missing or has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);

        // Strings come from the source view's context, so they follow its locale and
        // configuration.
        Resources res = source.getContext().getResources();
        target.stringDeleteConfirmTitle = res.getString(R.string.selfie_delete_confirm_title);
        target.stringDeleteConfirmContent = res.getString(R.string.selfie_delete_confirm_content);
        target.stringDeleteConfirmCancel = res.getString(R.string.selfie_delete_confirm_cancel);
        target.stringDeleteConfirmDelete = res.getString(R.string.selfie_delete_confirm_delete);
    }

    @Override
    public void unbind() {
        SelfieActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view is cleared; the strings stay.
        target.recyclerView = null;

        super.unbind();
    }
}
