/*
 * Renders one list row per AppCacheInfo entry. Each row shows the entry's formatted size and
 * checked state, plus a name and icon resolved from installed apps by package name. Checkbox taps
 * are registered as child clicks for the hosting screen to handle; this adapter never changes an
 * item's checked flag itself.
 */
package com.ralritor.cleaner.app.manager.tool.clean.adapter;

import android.content.Context;

import co.ralritor.base.utils.junk.AppCacheInfo;
import co.ralritor.base.utils.packages.AppInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import androidx.annotation.NonNull;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.files.FileUtils;

import java.util.List;

public class AppCacheAdapter extends BaseQuickAdapter<AppCacheInfo, BaseViewHolder> {
    /**
     * Used only for the installed-app lookup; size formatting uses the row view's own context.
     */
    public Context context;

    public AppCacheAdapter(Context context, int layoutResId, @NonNull List<AppCacheInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AppCacheInfo item) {
        // The lookup runs on every bind, so each row shown while scrolling repeats it.
        AppInfo app = InstalledAppsLoader.getAppInfo(context,item.getPackageName());
        // In this adapter library the boolean means visible: tv_name and tab_select are hidden and
        // tv_size is shown.
        helper.setGone(R.id.tv_name, false)
                .setGone(R.id.tab_select, false)
                .setChecked(R.id.cb_item_select, item.isChecked())
                .setGone(R.id.tv_size, true)
                .setText(R.id.tv_size, FileUtils.formatSize(helper.itemView.getContext(), item.getSize()))
                .addOnClickListener(R.id.cb_item_select);
        // Name and icon come from the installed app; a package that does not resolve shows the
        // entry's own app name and no icon.
        if (app != null){
            helper.setText(R.id.tv_path, app.getAppName())
                    .setImageDrawable(R.id.iv_item_image, app.getIcon());
        } else {
            helper.setText(R.id.tv_path, item.getAppName())
                    .setImageDrawable(R.id.iv_item_image, null);
        }
    }
}
