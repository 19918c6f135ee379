/*
 * Binds a log-files junk entry to a child row. The title is a string resource filled with the
 * number of log files, the icon is a fixed log drawable, and the size is formatted from the entry.
 * The expandable details are hidden, and a click on the checkbox copies its new state into the
 * entry.
 */
package com.ralritor.junk.view;

import com.ralritor.cleaner.app.manager.tool.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import co.ralritor.base.BaseApplication;
import co.ralritor.base.utils.junk.LogsInfo;

import com.ralritor.files.FileUtils;
import com.ralritor.viewholders.ChildViewHolder;

public class LogsViewHolder extends ChildViewHolder {

    public TextView titleView;
    public TextView hiddenView;
    public View container;
    public CheckBox checkBox;
    public TextView sizeView;
    public ImageView iconView;

    public LogsViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        hiddenView = itemView.findViewById(R.id.hidden_view);
        container = itemView.findViewById(R.id.expandable);
        checkBox = itemView.findViewById(R.id.checkBox);
        sizeView = itemView.findViewById(R.id.size);
        iconView = itemView.findViewById(R.id.icon);
    }

    public void bind(LogsInfo junkItem) {
        // The list size fills the format argument of home_logs_title; for example, three log files
        // pass 3. getLogFileList must not return null.
        String title = BaseApplication.getInstance().getString(R.string.home_logs_title, junkItem.getLogFileList().size());
        titleView.setText(title);
        hiddenView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        checkBox.setChecked(junkItem.isChecked());
        sizeView.setVisibility(View.VISIBLE);
        sizeView.setText(FileUtils.formatSize(itemView.getContext(), junkItem.getSize()));
        iconView.setImageResource(R.drawable.log_file);
        // setChecked does not fire a click listener, so binding never changes the entry; only a
        // user click does.
        checkBox.setOnClickListener(view -> junkItem.setChecked(checkBox.isChecked()));
    }
}
