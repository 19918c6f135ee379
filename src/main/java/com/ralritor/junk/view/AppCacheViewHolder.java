/*
 * Binds one app-cache junk entry to a child row of the junk list. It looks up the entry's package
 * among installed apps to get a name and icon, shows the formatted size, and hides the expandable
 * details. It also ties the row's checkbox to the entry's checked flag, and that checkbox is
 * handed to the base holder as the row's checkable.
 */
package com.ralritor.junk.view;

import com.ralritor.cleaner.app.manager.tool.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import co.ralritor.base.BaseApplication;
import co.ralritor.base.utils.junk.AppCacheInfo;
import co.ralritor.base.utils.packages.AppInfo;

import com.ralritor.files.FileUtils;
import com.ralritor.checkviewholders.CheckableChildViewHolder;
import com.ralritor.apps.InstalledAppsLoader;

public class AppCacheViewHolder extends CheckableChildViewHolder {

    public TextView nameView;
    public TextView infoView;
    public View container;
    public CheckBox checkBox;
    public TextView sizeView;
    public ImageView iconView;

    public AppCacheViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.title);
        infoView = itemView.findViewById(R.id.hidden_view);
        container = itemView.findViewById(R.id.expandable);
        checkBox = itemView.findViewById(R.id.checkBox);
        sizeView = itemView.findViewById(R.id.size);
        iconView = itemView.findViewById(R.id.icon);
    }

    @Override
    public Checkable getCheckable() {
        return checkBox;
    }

    public void bind(AppCacheInfo junkItem) {
        // The package may not resolve to an installed app. The lookup can then give null, and the
        // row shows the entry's own app name and no icon.
        AppInfo info = InstalledAppsLoader.getAppInfo(BaseApplication.getInstance(), junkItem.getPackageName());
        infoView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        checkBox.setChecked(junkItem.isChecked());
        sizeView.setVisibility(View.VISIBLE);
        // The size text comes from the entry's size through FileUtils, using the row's own context
        // rather than the application one.
        sizeView.setText(FileUtils.formatSize(itemView.getContext(), junkItem.getSize()));
        if (info != null) {
            nameView.setText(info.getAppName());
            iconView.setImageDrawable(info.getIcon());
        } else {
            nameView.setText(junkItem.getAppName());
            iconView.setImageDrawable(null);
        }
        // This is a click listener, not a change listener, so the setChecked call above on a
        // recycled row does not write back into the entry. Only a user click copies the new state
        // in, and each bind replaces the previous row's listener.
        checkBox.setOnClickListener(view -> junkItem.setChecked(checkBox.isChecked()));
    }
}
