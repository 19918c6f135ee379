/*
 * Shows each BitmapBO as a row with a check control reflecting its checked flag and its image
 * loaded from its path; the base adapter calls convert per bound row.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.blurry;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import androidx.annotation.NonNull;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.WidthImageView;
import com.ralritor.image.ImageLoader;

import java.util.List;

public class BlurryListAdapter extends BaseQuickAdapter<BitmapBO, BaseViewHolder> {
    /**
     * Used by convert to start each image load.
     */
    public Context context;

    public BlurryListAdapter(Context context, int layoutResId, @NonNull List<BitmapBO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BitmapBO item) {
        // Checked state is reapplied on every bind, so recycled rows follow the item; check clicks
        // go to the adapter's child-click listener.
        helper.setChecked(R.id.iv_check, item.isChecked()).addOnClickListener(R.id.iv_check);
        // The layout's image_view must be a WidthImageView, or this cast throws.
        ImageLoader.with(context).load(item.getPath()).applyDefaultOptions().into((WidthImageView) helper.getView(R.id.image_view));
    }
}
