/*
 * Binds an other-junk entry to a child row. The title is the home_logs_title string filled with
 * the number of locations the entry holds, and the icon is fixed. The details are hidden, a
 * checkbox click copies its state into the entry, and the size view is neither shown nor filled
 * here.
 */
package com.ralritor.junk.view;

import com.ralritor.cleaner.app.manager.tool.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import co.ralritor.base.BaseApplication;
import co.ralritor.base.utils.junk.OtherJunk;

import com.ralritor.viewholders.ChildViewHolder;

public class OtherJunkViewHolder extends ChildViewHolder {

    public TextView titleView;
    public TextView hiddenView;
    public View container;
    public CheckBox checkBox;
    public TextView sizeView;
    public ImageView iconView;

    public OtherJunkViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        hiddenView = itemView.findViewById(R.id.hidden_view);
        container = itemView.findViewById(R.id.expandable);
        checkBox = itemView.findViewById(R.id.checkBox);
        sizeView = itemView.findViewById(R.id.size);
        iconView = itemView.findViewById(R.id.icon);
    }

    public void bind(OtherJunk junkItem) {
        // getLocation must not return null, because its size is read. An empty location list gives
        // a count of 0.
        String title = BaseApplication.getInstance().getString(R.string.home_logs_title, junkItem.getLocation().size());
        titleView.setText(title);
        hiddenView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        checkBox.setChecked(junkItem.isChecked());
        iconView.setImageResource(R.drawable.other_junk);
        // setChecked above does not trigger this click listener, so only a user click updates the
        // entry.
        checkBox.setOnClickListener(view -> junkItem.setChecked(checkBox.isChecked()));
    }
}
