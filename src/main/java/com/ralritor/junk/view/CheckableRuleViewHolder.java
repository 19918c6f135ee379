/*
 * Binds a cleanup rule to a checkable child row. Unlike the other rule row, it keeps the
 * expandable container visible and hides the size. The title is the rule's own, or the installed
 * app's name when the rule's title is empty, and the icon comes from the installed app if there is
 * one. The checkbox is exposed as the row's checkable. bind only reads the rule's checked flag and
 * attaches no listener.
 */
package com.ralritor.junk.view;

import com.ralritor.cleaner.app.manager.tool.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import co.ralritor.base.BaseApplication;
import co.ralritor.base.utils.junk.Rule;
import co.ralritor.base.utils.packages.AppInfo;

import com.ralritor.files.FileUtils;
import com.ralritor.checkviewholders.CheckableChildViewHolder;
import com.ralritor.apps.InstalledAppsLoader;

public class CheckableRuleViewHolder extends CheckableChildViewHolder {

    public TextView titleView;
    public TextView hiddenView;
    public View container;
    public CheckBox checkBox;
    public TextView sizeView;
    public ImageView iconView;

    public CheckableRuleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        hiddenView = itemView.findViewById(R.id.hidden_view);
        container = itemView.findViewById(R.id.expandable);
        checkBox = itemView.findViewById(R.id.checkBox);
        sizeView = itemView.findViewById(R.id.size);
        iconView = itemView.findViewById(R.id.icon);
    }

    @Override
    public Checkable getCheckable() {
        return checkBox;
    }

    public void bind(Rule junkItem) {
        // The lookup runs on every bind. getTitle must not return null, because its result is
        // tested with isEmpty before any fallback is tried.
        AppInfo info = InstalledAppsLoader.getAppInfo(BaseApplication.getInstance(), junkItem.getPkg());

        // An empty rule title falls back to the installed app's name. A package that does not
        // resolve (none, or not installed) leaves the rule's title and no icon.
        String appName = (junkItem.getTitle().isEmpty() && info != null) ? info.getAppName() : junkItem.getTitle();
        titleView.setText(appName);
        titleView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        checkBox.setChecked(junkItem.isChecked());
        sizeView.setVisibility(View.GONE);
        // The size text is still filled in while the view is hidden, so it stays current for this
        // rule.
        sizeView.setText(FileUtils.formatSize(itemView.getContext(), junkItem.getSize()));
        iconView.setImageDrawable(info != null ? info.getIcon() : null);

    }
}
