/*
 * Binds each screenshot entry to a grid cell by setting the cell's checkbox and then loading the
 * entry's thumbnail into a square image view. The adapter reads the entries but does not change
 * them.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import androidx.annotation.Nullable;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.config.ScreenshotItem;
import com.ralritor.image.ImageLoader;
import com.ralritor.image.ImageRequestBuilder;

import java.util.List;

/**
 * Grid adapter for screenshots. It renders each item's name as an image path and its enabled
 * flag as the checkbox.
 */
public class ScreenshotListAdapter extends BaseQuickAdapter<ScreenshotItem, BaseViewHolder> {
    /**
     * Held only so convert can start an image load with it.
     */
    public Context context;

    public ScreenshotListAdapter(Context context, int layoutResId, @Nullable List<ScreenshotItem> list) {
        super(layoutResId, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ScreenshotItem screenshot) {
        // The checked state is reset from getEnabled on every bind, so a click handler must update
        // the item for the box to stay right when cells are reused. The cast below needs
        // image_view_thumb in the layout to be a WidthImageView.
        baseViewHolder.setChecked(R.id.check_box_photo, screenshot.getEnabled()).addOnClickListener(R.id.check_box_photo);
        ((ImageRequestBuilder) ImageLoader.with(this.context).load(screenshot.getName()).applyDefaultOptions()).into((WidthImageView) baseViewHolder.getView(R.id.image_view_thumb));
    }
}
