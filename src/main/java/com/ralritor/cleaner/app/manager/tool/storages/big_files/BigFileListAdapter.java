/*
 * Binds each StorageFileItem to a list row with its name, formatted size, checkbox state and an
 * icon chosen by the adapter-wide fileType. Checkbox clicks are registered as child clicks, so the
 * hosting screen handles toggling. Pictures and videos get Glide thumbnails loaded from the file
 * path; audio and documents get fixed drawables.
 */
package com.ralritor.cleaner.app.manager.tool.storages.big_files;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.cleaner.app.manager.tool.R;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.ralritor.files.FileUtils;
import com.ralritor.files.StorageFileItem;

import java.util.List;

/**
 * Row adapter for BigFileListActivity. fileType uses the same codes (1 video, 2 picture, 3 audio, 4
 * document) and decides the row icon.
 */
public class BigFileListAdapter extends BaseQuickAdapter<StorageFileItem, BaseViewHolder> {

    public Context context;
    /**
     * Set once in the constructor, so every row takes the same icon branch in convert.
     */
    public int fileType;

    public BigFileListAdapter(Context context, int layoutResId, @Nullable List<StorageFileItem> data, int fileType) {
        super(layoutResId, data);
        this.context = context;
        this.fileType = fileType;
    }

    @Override
    public void convert(BaseViewHolder helper, StorageFileItem item) {
        helper.setText(R.id.text_file_name, item.getName())
                .setText(R.id.text_file_size, FileUtils.formatSize(context, item.getSize()))
                .setChecked(R.id.checkbox, item.isChecked())
                .addOnClickListener(R.id.checkbox);
        // Codes outside 1 to 4 match no case, so a recycled row keeps whatever icon it showed
        // before.
        switch (fileType) {
            case 2: // pictures
                loadThumbnail(helper, item, false);
                break;
            case 1: // videos
                loadThumbnail(helper, item, true);
                break;
            case 3: // audio
                helper.setImageResource(R.id.image_file_icon, R.drawable.default_audio);
                break;
            case 4: // documents
                helper.setImageResource(R.id.image_file_icon, R.drawable.default_apk);
                break;
        }       
    }

    private void loadThumbnail(BaseViewHolder helper, StorageFileItem item, boolean video) {
        // The placeholder stays visible until Glide finishes loading from the path, and centerCrop
        // fills the icon view.
        Glide.with(context).load(item.getPath()).placeholder(video ? R.drawable.default_video : R.drawable.default_pic).centerCrop().into((ImageView) helper.getView(R.id.image_file_icon));
    }
}
