/*
 * Binds each photo file path in the list to a row: the file name is split into app name, package
 * and capture time, which fill the texts and app icon, and the file itself is loaded into the
 * photo view.
 */
package com.ralritor.applock.advanced;

import android.content.Context;
import android.text.format.DateUtils;

import co.ralritor.base.utils.packages.AppInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.files.FileUtils;
import androidx.annotation.NonNull;
import com.ralritor.image.ImageLoader;
import com.ralritor.core.R;
import com.ralritor.apps.InstalledAppsLoader;

import java.util.List;

public class SelfieAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;

    public SelfieAdapter(Context context, int layoutResId,@NonNull List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        // file names are "<app name>_-_-_<package>_-_-_<time millis>.jpg"
        String names[] = FileUtils.getFileName(item).replace(".jpg","").split("_-_-_");

        // Names with fewer than three parts skip the texts and icon; the photo below still loads.
        if (names.length >= 3) {
            // For example, "Mail_-_-_com.x.mail_-_-_1700000000000.jpg" splits into Mail,
            // com.x.mail and 1700000000000, the last being read as epoch milliseconds; a
            // non-numeric third part makes parseLong throw NumberFormatException.
            helper.setText(R.id.text_app_name,names[0])
                    .setText(R.id.text_time,DateUtils.formatDateTime(context, Long.parseLong(names[2]),DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME));

            AppInfo info = InstalledAppsLoader.getAppInfo(context,names[1]);
            // When no AppInfo comes back, the icon view is left unchanged.
            if (info != null) {
                helper.setImageDrawable(R.id.image_app,info.getIcon());
            }
        }

        ImageLoader.with(context)
                .load(item)
                .into(helper.getView(R.id.image_intruder));
    }
}
