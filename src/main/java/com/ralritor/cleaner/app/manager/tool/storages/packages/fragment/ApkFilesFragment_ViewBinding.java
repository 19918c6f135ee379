/*
 * Connects ApkFilesFragment to its inflated layout. The constructor looks up the required recycler
 * view and both buttons, stores the button views, and wires install and delete to the fragment's
 * methods through debouncing listeners. unbind reverses this by clearing the fragment's view field
 * and both listeners. It may run only once per binding, because a second call finds target null
 * and throws.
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

public class ApkFilesFragment_ViewBinding implements Unbinder {
    public ApkFilesFragment target;

    /**
     * Holds the install button view so unbind can detach its listener; the next field holds the
     * delete button.
     */
    public View view2131296390;
    public View view2131296389;

    @UiThread
    public ApkFilesFragment_ViewBinding(final ApkFilesFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the layout lacks the id, and the given text names the field
        // or method that needed it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.install_button, "method 'install'");
        view2131296390 = view;
        // The debouncing listener ignores a quick repeat click, so a double tap calls install
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.install();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_button, "method 'delete'");
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared first, so a repeated unbind fails at once instead of touching
        // views that were already released.
        ApkFilesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view2131296390.setOnClickListener(null);
        view2131296390 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
    }
}
