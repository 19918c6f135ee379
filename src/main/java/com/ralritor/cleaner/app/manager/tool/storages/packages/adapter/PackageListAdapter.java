/*
 * Binds installed-app rows, always setting the name, icon and checkbox state, and adding a
 * formatted size only while showSize is on. Checkbox taps are registered as child clicks, so the
 * owning screen receives them through its item-child listener, not through the row click listener.
 */
package com.ralritor.cleaner.app.manager.tool.storages.packages.adapter;

import co.ralritor.base.utils.packages.AppInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.files.FileUtils;
import androidx.annotation.Nullable;

import java.util.List;

public class PackageListAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    /**
     * Read on every bind, so a change reaches only rows bound afterwards. Visible rows need a
     * notify on the adapter to pick it up.
     */
    public boolean showSize = false;

    public PackageListAdapter(int layoutResId, @Nullable List<AppInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AppInfo info) {

        helper.setText(R.id.text_title, info.getAppName())
                .addOnClickListener(R.id.checkbox_app)
                .setChecked(R.id.checkbox_app, info.isChecked())
                .setImageDrawable(R.id.image_icon, info.getIcon());
        if (showSize) {
            helper.setText(R.id.text_size, FileUtils.formatSize(helper.itemView.getContext(), info.getAppSize()))
                    .setGone(R.id.text_size, true);
        } else {
            helper.setGone(R.id.text_size, false);
        }
    }

    public boolean getShowSize() {
        return showSize;
    }

    public void setShowSize(boolean showSize) {
        this.showSize = showSize;
    }
}
