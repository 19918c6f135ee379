/*
 * Renders one list row per junk Rule. A row shows the rule's title, formatted size, checked state
 * and an icon resolved from the rule's package through the installed-app loader. Checkbox taps are
 * registered as child clicks for the hosting screen, which owns any change to the checked flag.
 */
package com.ralritor.cleaner.app.manager.tool.clean.adapter;

import android.content.Context;

import co.ralritor.base.utils.junk.Rule;
import co.ralritor.base.utils.packages.AppInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import androidx.annotation.NonNull;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.files.FileUtils;

import java.util.List;

public class AppJunkAdapter extends BaseQuickAdapter<Rule, BaseViewHolder> {

    /**
     * Used only for resolving the rule's package to installed app info.
     */
    public Context context;

    public AppJunkAdapter(Context context, int layoutResId, @NonNull List<Rule> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Rule item) {
        // A rule with a null or empty package gets no binding at all from this method.
        if (item.getPkg() != null && !item.getPkg().isEmpty()){
            AppInfo app = InstalledAppsLoader.getAppInfo(context,item.getPkg());
            // An empty rule title falls back to the installed app's name; getTitle() must not
            // return null. A package not installed leaves the rule's title and no icon.
            helper.setText(R.id.tv_path, item.getTitle().isEmpty() && app != null ? app.getAppName() : item.getTitle())
                    .setGone(R.id.tv_name, false)
                    .setGone(R.id.tab_select, false)
                    .setChecked(R.id.cb_item_select, item.isChecked())
                    .setGone(R.id.tv_size, true)
                    .setText(R.id.tv_size, FileUtils.formatSize(helper.itemView.getContext(), item.getSize()))
                    .setImageDrawable(R.id.iv_item_image, app != null ? app.getIcon() : null)
                    .addOnClickListener(R.id.cb_item_select);
        }
    }
}
