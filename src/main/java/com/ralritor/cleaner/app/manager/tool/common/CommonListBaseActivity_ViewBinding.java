/*
 * Wires a CommonListBaseActivity's views after the parent binding has run. It finds the recycler
 * view and the bottom button, stores them in the activity's fields and sends debounced taps on the
 * button to clickBottom. unbind undoes this before handing off to the parent, and it can run only
 * once per binding.
 */
package com.ralritor.cleaner.app.manager.tool.common;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

public class CommonListBaseActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    public CommonListBaseActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's own field has been nulled.
     */
    public View bottomView;

    @UiThread
    public CommonListBaseActivity_ViewBinding(CommonListBaseActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonListBaseActivity_ViewBinding(CommonListBaseActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // findRequiredView fails when the id is absent, and castView fails when the view is not a
        // Button. The assignment inside the call also captures the raw view for the listener
        // below.
        target.textViewBottom = Utils.castView(view = Utils.findRequiredView(source, R.id.text_view_bottom, "field 'textViewBottom' and method 'clickBottom'"), R.id.text_view_bottom, "field 'textViewBottom'", Button.class);
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickBottom();
            }
        });
    }

    @Override
    public void unbind() {
        CommonListBaseActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.textViewBottom = null;

        bottomView.setOnClickListener(null);
        bottomView = null;

        super.unbind();
    }
}
