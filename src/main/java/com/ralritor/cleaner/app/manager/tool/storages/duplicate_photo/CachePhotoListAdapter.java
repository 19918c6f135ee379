/*
 * Fills one list row per app cache entry with its package name, formatted size and checkbox state,
 * and adds the installed app's icon when one is found; taps on the checkbox go to the adapter's
 * child-click listener.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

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

public class CachePhotoListAdapter extends BaseQuickAdapter<AppCacheInfo, BaseViewHolder> {

  /**
   * Used both to look up the installed app and to format the size text.
   */
  public Context context;

  public CachePhotoListAdapter(Context context, int layoutResId, @NonNull List<AppCacheInfo> data) {
    super(layoutResId, data);
    this.context = context;
  }

  @Override
  public void convert(BaseViewHolder helper, AppCacheInfo item) {
    AppInfo appInfo = InstalledAppsLoader.getAppInfo(context, item.getPackageName());
    helper.setText(R.id.textViewName, item.getPackageName())
      .setText(R.id.textViewSize, FileUtils.formatSize(context, item.getSize()))
      .setChecked(R.id.checkBox, item.isChecked())
      .addOnClickListener(R.id.checkBox);

    // The lookup may return null, and then the icon view is not set.
    if (appInfo != null) {
      helper.setImageDrawable(R.id.imageViewIcon, appInfo.getIcon());
    }

  }
}
