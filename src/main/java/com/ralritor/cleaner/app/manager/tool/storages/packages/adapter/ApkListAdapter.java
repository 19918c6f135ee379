/*
 * Binds each ApkInfo row of a sectioned APK list, where a single item layout serves both file rows
 * and section headers. The item's type picks which block of the layout is shown and what text it
 * carries. The checkbox state is set after the switch for every row, so headers and files both
 * show their selection.
 */
package com.ralritor.cleaner.app.manager.tool.storages.packages.adapter;

import co.ralritor.base.utils.packages.ApkInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.files.FileUtils;
import androidx.annotation.Nullable;

import java.util.List;

public class ApkListAdapter extends BaseQuickAdapter<ApkInfo, BaseViewHolder> {

    public ApkListAdapter(int layoutResId, @Nullable List<ApkInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ApkInfo info) {
        // 0: apk file, 1: installed header, 2: uninstalled header
        switch (info.getType()) {
            // A file row fills in its name, version, formatted size and icon. It hides the header
            // block and shows the file block.
            case 0:
                holder.setText(R.id.text_name, info.getFileName())
                        .setText(R.id.text_version, info.getVersionName())
                        .setText(R.id.text_memory, FileUtils.formatSize(holder.itemView.getContext(),
                                info.getFileSize()))
                        .setImageDrawable(R.id.image, info.getIcon())
                        .setGone(R.id.installed_apk_header, false)
                        .setGone(R.id.item_build, true);
                break;
            // Header rows reuse the same layout: the title takes the section label, the header
            // block is shown and the file block is hidden. This lets a recycled holder switch
            // cleanly between row kinds.
            case 1: {
                holder.setText(R.id.title, R.string.installed_apk)
                        .setGone(R.id.installed_apk_header, true)
                        .setGone(R.id.item_build, false);
                break;
            }
            case 2: {
                holder.setText(R.id.title, R.string.uninstalled_apk)
                        .setGone(R.id.installed_apk_header, true)
                        .setGone(R.id.item_build, false);
                break;
            }
        }
        holder.setChecked(R.id.checkbox, info.isChecked());
    }
}
