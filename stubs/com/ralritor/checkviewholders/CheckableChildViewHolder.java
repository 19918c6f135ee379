// Stand-in for the thoughtbot expandable(check)recyclerview adapter layer (not served by any
// registry), under the names this project's code uses; only the members the code calls.
package com.ralritor.checkviewholders;

import android.view.View;
import android.widget.Checkable;

import com.ralritor.checklisteners.ItemCheckListener;
import com.ralritor.viewholders.ChildViewHolder;

/** Child row with a Checkable: a click on the row toggles it and reports the new state. */
public abstract class CheckableChildViewHolder extends ChildViewHolder implements View.OnClickListener {

    private ItemCheckListener listener;

    public CheckableChildViewHolder(View itemView) {
        super(itemView);
    }

    public abstract Checkable getCheckable();

    public void onBindViewHolder(int flatPos, boolean checked) {
        itemView.setOnClickListener(this);
        getCheckable().setChecked(checked);
    }

    public void setOnChildCheckedListener(ItemCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Checkable checkable = getCheckable();
        checkable.toggle();
        if (listener != null) {
            listener.onChildCheckChanged(v, checkable.isChecked(), getAdapterPosition());
        }
    }
}
