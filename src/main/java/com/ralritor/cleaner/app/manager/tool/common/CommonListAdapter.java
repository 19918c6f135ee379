/*
 * Fixes the view holder to BaseViewHolder, so subclasses give only the item layout, the data list
 * and their own convert.
 */
package com.ralritor.cleaner.app.manager.tool.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import androidx.annotation.NonNull;

import java.util.List;

public abstract class CommonListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonListAdapter(int layoutResId, @NonNull List<T> list) {
        super(layoutResId, list);
    }
}
