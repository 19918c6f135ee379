package com.ralritor.cleaner.app.manager.tool.hot_tools.game;

import android.content.Context;

import co.ralritor.base.utils.packages.AppInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.boost.BoostItem;
import com.ralritor.cleaner.app.manager.tool.R;
import androidx.annotation.Nullable;
import com.ralritor.apps.InstalledAppsLoader;

import java.util.List;

/**
 * Grid adapter for saved games. Each item is either an installed package or the trailing "add
 * game" tile.
 */
public class GameBoostAdapter extends BaseQuickAdapter<BoostItem, BaseViewHolder> {

    public Context context;

    public GameBoostAdapter(Context context, int layoutResId, @Nullable List<BoostItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    public void convert(BaseViewHolder helper, BoostItem item) {

        // The placeholder item shows the "add game" tile.
        if (item.isAddItem()) {
            helper.setImageResource(R.id.icon, R.drawable.add_app_gcwe)
                    .setText(R.id.appTextView, R.string.ialoi);
            return;
        }


        // Looked up on every bind. When no info comes back, the icon and label are left unchanged.
        AppInfo appInfo = InstalledAppsLoader.getAppInfo(context, item.getPackageName());

        if (appInfo != null) {
            helper.setImageDrawable(R.id.icon, appInfo.getIcon())
                    .setText(R.id.appTextView, appInfo.getAppName());
        }
    }
}
