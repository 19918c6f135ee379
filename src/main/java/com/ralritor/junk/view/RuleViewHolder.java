/*
 * Binds a cleanup rule to a child row that shows its formatted size and a checkbox tied to the
 * rule's checked flag, with the details area hidden. The title joins a display name with a fixed
 * English label for the rule's junk mode. The icon comes from the installed app when the package
 * resolves.
 */
package com.ralritor.junk.view;

import com.ralritor.cleaner.app.manager.tool.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import co.ralritor.base.BaseApplication;
import co.ralritor.base.utils.junk.Rule;
import co.ralritor.base.utils.packages.AppInfo;

import com.ralritor.files.FileUtils;
import com.ralritor.viewholders.ChildViewHolder;
import com.ralritor.apps.InstalledAppsLoader;

/**
 * Child row for a cleanup rule tied to an app package. The title is the app name (the rule's
 * title when the package is not installed) followed by a junk type label.
 */
public class RuleViewHolder extends ChildViewHolder {

    public TextView titleView;
    public TextView hiddenView;
    public View container;
    public CheckBox checkBox;
    public TextView sizeView;
    public ImageView iconView;

    public RuleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        hiddenView = itemView.findViewById(R.id.hidden_view);
        container = itemView.findViewById(R.id.expandable);
        checkBox = itemView.findViewById(R.id.checkBox);
        sizeView = itemView.findViewById(R.id.size);
        iconView = itemView.findViewById(R.id.icon);
    }

    public void bind(Rule junkItem) {
        hiddenView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        checkBox.setChecked(junkItem.isChecked());
        sizeView.setVisibility(View.VISIBLE);
        sizeView.setText(FileUtils.formatSize(itemView.getContext(), junkItem.getSize()));
        // This is a click listener, so the setChecked above does not write back into the rule;
        // only a user click updates it.
        checkBox.setOnClickListener(view -> junkItem.setChecked(checkBox.isChecked()));

        String junkType;
        // Each known mode maps to its own label, and any value not listed gives "unknown".
        switch (junkItem.getJunkType()) {
            case Rule.MODE_CACHE:
                junkType = "cache";
                break;
            case Rule.MODE_CACHE_PIC:
                junkType = "picture cache";
                break;
            case Rule.MODE_CACHE_VIDEO:
                junkType = "video cache";
                break;
            case Rule.MODE_CACHE_AD:
                junkType = "ad cache";
                break;
            case Rule.MODE_CACHE_MUSIC:
                junkType = "music cache";
                break;
            case Rule.MODE_LOG:
                junkType = "logs";
                break;
            case Rule.MODE_TEMP:
                junkType = "temp files";
                break;
            case Rule.MODE_UNKNOWN:
                junkType = "junk file";
                break;
            case Rule.MODE_THUMBNAIL:
                junkType = "thumbnail files";
                break;
            default:
                junkType = "unknown";
        }

        // The lookup comes after the label is chosen, so both branches below can append that
        // label.
        AppInfo info = InstalledAppsLoader.getAppInfo(BaseApplication.getInstance(), junkItem.getPkg());
        // The app's icon and name when the package resolves to an installed app, else no icon and
        // the rule's own title.
        if (info != null) {
            iconView.setImageDrawable(info.getIcon());
            // For an installed app named Notes whose rule has mode MODE_CACHE_PIC, the title reads
            // "Notes picture cache".
            String appName = String.format("%s %s", info.getAppName(), junkType);
            titleView.setText(appName);
        } else {
            iconView.setImageDrawable(null);
            // For example, a rule titled Temp with MODE_TEMP whose package is not installed shows
            // "Temp temp files".
            titleView.setText(String.format("%s %s", junkItem.getTitle(), junkType));
        }
    }
}
