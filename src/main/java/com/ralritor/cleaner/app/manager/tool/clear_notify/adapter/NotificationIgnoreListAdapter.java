/*
 * Binds each AppInfo to a list row that shows its name, its icon and its check state. Taps on the
 * row's checkbox go to the adapter's item child click listener.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify.adapter;

import android.content.Context;

import co.ralritor.base.utils.packages.AppInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import androidx.annotation.NonNull;
import com.ralritor.cleaner.app.manager.tool.R;

import java.util.List;

public class NotificationIgnoreListAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public Context context;

    public NotificationIgnoreListAdapter(Context context, int layoutResId, @NonNull List<AppInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AppInfo item) {
        // addOnClickListener only routes checkbox taps to the listener. Nothing here writes the
        // tapped state back into the item, so isChecked keeps its old value until other code sets
        // it.
        helper
                .setText(R.id.tv_name, item.getAppName())
                .setImageDrawable(R.id.icon_image_view, item.getIcon())
                .setChecked(R.id.checkbox, item.isChecked())
                .addOnClickListener(R.id.checkbox);
    }
}
