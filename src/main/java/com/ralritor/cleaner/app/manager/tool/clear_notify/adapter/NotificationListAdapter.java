/*
 * Binds each AppItem to a row with its title, its text in the count view and its check state, and
 * routes checkbox taps to the adapter's item child click listener. The row icon is not held on the
 * item. It is looked up per row from installed-app info by package name, which is why the adapter
 * keeps a context.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify.adapter;

import android.content.Context;

import co.ralritor.base.utils.packages.AppInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import androidx.annotation.NonNull;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.hiddennotifications.AppItem;

import java.util.List;

public class NotificationListAdapter extends BaseQuickAdapter<AppItem, BaseViewHolder> {

    /**
     * Read on every bind by the icon lookup in convert.
     */
    public Context context;

    public NotificationListAdapter(Context context, int layoutResId, @NonNull List<AppItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AppItem item) {
        helper
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.notification_count_text_view, item.getText())
                .setChecked(R.id.checkbox_item, item.isChecked())
                .addOnClickListener(R.id.checkbox_item);

        // The row's icon comes from a lookup by package name, which needs the context. When the
        // lookup returns null, the icon is cleared.
        AppInfo appInfo = InstalledAppsLoader.getAppInfo(context, item.getPackageName());
        if (appInfo != null) {
            helper.setImageDrawable(R.id.image_view_icon, appInfo.getIcon());
        } else {
            // Rows are recycled, so clearing the icon stops a row whose package has no info from
            // showing the icon of the item it last held.
            helper.setImageDrawable(R.id.image_view_icon, null);
        }
    }
}
