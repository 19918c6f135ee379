/*
 * Connects InstalledFragment to its layout by finding the required recycler view and the uninstall
 * button. That button's clicks go through a debouncing listener to the fragment's uninstall
 * method. unbind clears the fragment's view field, detaches the listener and drops the stored
 * view. A second unbind throws because target is already null.
 */
package com.ralritor.cleaner.app.manager.tool.storages.packages.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;

public class InstalledFragment_ViewBinding implements Unbinder {
    public InstalledFragment target;

    /**
     * Holds the uninstall button so unbind can remove its listener.
     */
    public View view2131296393;

    @UiThread
    public InstalledFragment_ViewBinding(final InstalledFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.uninstall_button, "method 'uninstall'");
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.uninstall();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared before anything else, so a repeated unbind fails at once.
        InstalledFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view2131296393.setOnClickListener(null);
        view2131296393 = null;
    }
}
