/*
 * Binds AppInfo entries to rows of the given layout, filling each row with the app's name, icon
 * and checked state.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.cooler;

import android.content.Context;

import co.ralritor.base.utils.packages.AppInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.cleaner.app.manager.tool.R;
import androidx.annotation.Nullable;

import java.util.List;

public class HeatingAppListAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

  public Context context;

  public HeatingAppListAdapter(Context context, int layoutResId,
      @Nullable List<AppInfo> data) {
    super(layoutResId, data);
    this.context = context;
  }

  @Override public void convert(BaseViewHolder helper, AppInfo item) {
    // The checkbox is set only from item.isChecked(), and its taps are registered as child clicks
    // for the adapter's listener, so nothing here changes the model when it is tapped.
    helper.setText(R.id.item_app_title, item.getAppName())
        .setImageDrawable(R.id.item_app_icon, item.getIcon())
        .setChecked(R.id.item_app_check, item.isChecked())
        .addOnClickListener(R.id.item_app_check);
  }
}
