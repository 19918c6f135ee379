package com.ralritor.cleaner.app.manager.tool.clean.adapter.expandable;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Binds the list, the total-size text, the bottom button and the items string for FwqreEActivity.
 */
public class FwqreEActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    public FwqreEActivity target;

    public View clickBottomView;

    @UiThread
    public FwqreEActivity_ViewBinding(FwqreEActivity fwqreEActivity) {
        this(fwqreEActivity, fwqreEActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        FwqreEActivity fwqreEActivity = target;
        // Nulling target first makes a second unbind throw.
        if (fwqreEActivity == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        fwqreEActivity.recyclerView = null;
        fwqreEActivity.textViewTotalSize = null;
        // Detaching the listener drops the reference to the activity held by the anonymous class.
        clickBottomView.setOnClickListener(null);
        clickBottomView = null;
        super.unbind();
    }

    @UiThread
    public FwqreEActivity_ViewBinding(final FwqreEActivity fwqreEActivity, View source) {
        super(fwqreEActivity, source);
        target = fwqreEActivity;

        fwqreEActivity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fwqreEActivity.textViewTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'textViewTotalSize'", TextView.class);
        // The bottom button is bound only for its click; no field holds it.
        View view = Utils.findRequiredView(source, R.id.bottom, "method 'clickBottom'");
        clickBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fwqreEActivity.clickBottom();
            }
        });
        // The string is taken from resources; it has no view lookup and nothing to clear in
        // unbind.
        fwqreEActivity.stringItems = source.getContext().getResources().getString(R.string.items);
    }
}
