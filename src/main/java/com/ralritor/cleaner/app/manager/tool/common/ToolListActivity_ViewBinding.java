/*
 * Binds recyclerView on ToolListActivity on top of the toolbar base binding, and unbind clears it
 * again. Only one view is bound and no listeners are set, so unbind only has to drop references.
 * The recycler view is looked up at construction, so the layout must be inflated before the
 * binding is created.
 */
package com.ralritor.cleaner.app.manager.tool.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Binds recyclerView on ToolListActivity. The one-argument constructor looks views up under the
 * window's decor view.
 */
public class ToolListActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    /**
     * Non-null until unbind. A null value marks the binding as already cleared.
     */
    public ToolListActivity target;

    @UiThread
    public ToolListActivity_ViewBinding(ToolListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolListActivity_ViewBinding(ToolListActivity target, View source) {
        // The base binding binds its own views first, before this class looks up the recycler
        // view.
        super(target, source);
        this.target = target;

        // Fails if the layout has no R.id.recycler_view_tools view, or if that view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_tools, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * May be called only once; a second call throws. Clearing the field stops the binding from
     * holding the view.
     */
    @Override
    public void unbind() {
        ToolListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the activity's field, so a repeated call hits the null check above.
        this.target = null;

        target.recyclerView = null;

        // Base-class references are released last, after this class's own references.
        super.unbind();
    }
}
