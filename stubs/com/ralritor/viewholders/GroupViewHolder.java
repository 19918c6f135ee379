// Stand-in for the thoughtbot expandable(check)recyclerview adapter layer (not served by any
// registry), under the names this project's code uses; only the members the code calls.
package com.ralritor.viewholders;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.listeners.ChildClickListener;
import com.ralritor.listeners.GroupCheckListener;

/**
 * Group header row. A click on the row toggles the group; a click on the checkbox that
 * getCheckBox() returns (if any) is reported to the group check listener.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ChildClickListener clickListener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onGroupClick(getAdapterPosition());
        }
    }

    public void setChildClickListener(ChildClickListener listener) {
        clickListener = listener;
    }

    public void setGroupCheckListener(GroupCheckListener listener) {
        final CheckBox box = getCheckBox();
        if (box != null) {
            box.setOnClickListener(v -> listener.onGroupCheckChanged(v, box.isChecked(), getAdapterPosition()));
        }
    }

    public CheckBox getCheckBox() {
        return null;
    }

    /** The row shows its checked state through getCheckBox(); the holder keeps none. */
    public void setGroupChecked(boolean checked) {
    }

    public void expand() {
    }

    public void collapse() {
    }
}
