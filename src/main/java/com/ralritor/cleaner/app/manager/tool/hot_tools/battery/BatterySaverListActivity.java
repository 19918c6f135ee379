/*
 * Shows the installed apps as a checkable list with every app preselected, under a header that
 * shows the hours and minutes returned by CommonUtils.getUsageTime. provideData builds the rows
 * and flags each app as checked, and convertItem binds each row. When the bottom button is pressed
 * with a non-empty list, onBottomClicked does four things in order. It opens
 * BatterySaverProgressActivity with the list size, asks ActivityManager to kill each package's
 * background processes, stores the current time and closes this screen.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.battery;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.ralritor.base.utils.packages.AppInfo;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.ads.AppSettings;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.common.CommonListBaseActivity;
import com.ralritor.dao.BaseDao;
import com.ralritor.util.CommonUtils;
import com.ralritor.analytics.EventTracker;
import com.ralritor.apps.InstalledAppsLoader;

import java.util.List;

/**
 * Lists installed apps, all preselected. The bottom button kills their background processes and
 * opens the progress screen.
 */
public class BatterySaverListActivity extends CommonListBaseActivity<AppInfo, BaseDao> {

    @Override
    public void initView() {
        // The base setup runs before this screen adds its own header view to the app bar layout.
        super.initView();

        LinearLayout container = getAppBarLayout();
        container.setBackgroundResource(R.color.battery_saver_header_background);
        // Inflated without attaching so the parent's layout params apply. It is then added
        // explicitly below.
        View headerView = getLayoutInflater().inflate(R.layout.view_battery_saver_header, container, false);
        TextView textView1 = headerView.findViewById(R.id.text_view_1);
        TextView textView2 = headerView.findViewById(R.id.text_view_2);

        container.addView(headerView);
        setHeaderTitleRes(R.string.select_running_apps);
        setBottomButtonTextRes(R.string.save_battery_details);

        // Index 0 is shown as hours and index 1 as minutes, e.g. {5, 30} becomes "5h " and "30m".
        int[] times = CommonUtils.getUsageTime(BatterySaverListActivity.this);
        textView1.setText(times[0] + "h ");
        textView2.setText(times[1] + "m");
        // Matches provideData, which marks every app as checked.
        selectAllCheckBox.setChecked(true);
    }

    @Override
    public boolean useProvidedData() {
        return true;
    }

    @Override
    public void updateBottomState() {
    }

    @Override
    public void convertItem(BaseViewHolder holder, AppInfo item) {
        // Each row shows the app's name and icon, and its checkbox reflects the checked flag that
        // provideData set. The protect icon's visibility is set through setGone with false.
        holder.setText(R.id.text_view_label, item.getAppName())
                .setGone(R.id.icon_view_protect, false)
                .setChecked(R.id.checkbox_item, item.isChecked())
                .setImageDrawable(R.id.icon_view_app, item.getIcon());
    }

    @Override
    public List<AppInfo> provideData() {
        // The loader runs on the calling thread with false as its second argument. Every returned
        // AppInfo is then flagged as checked before the list is handed back.
        List<AppInfo> list = InstalledAppsLoader.load(this, false);

        for (AppInfo appInfo : list) {
            appInfo.setChecked(true);
        }
        return list;
    }

    @Override
    public void onBottomClicked(List<AppInfo> data) {
        EventTracker.recordPageEnter(EventTracker.EXTEND_BATTERY_LIFE);

        // With an empty selection nothing happens and the screen stays open. This also keeps the
        // count passed on above zero.
        if (data.size() > 0)
        {
            Intent intent = new Intent(BatterySaverListActivity.this, BatterySaverProgressActivity.class);
            // BatterySaverProgressActivity divides by this count to set its per-step delay.
            intent.putExtra(BatterySaverProgressActivity.EXTRA_APP_COUNT, data.size());
            startActivity(intent);

            // The kills run on the main thread after the progress screen has been started, so they
            // do not change the count already placed in the intent.
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (AppInfo appInfo : data) {
                // killBackgroundProcesses only affects background processes and needs the
                // KILL_BACKGROUND_PROCESSES permission.
                activityManager.killBackgroundProcesses(appInfo.getPackageName());
            }

            // Stored as epoch milliseconds.
            AppSettings.getInstance().putLong("LAST_BATTERY_SAVER_TIME", System.currentTimeMillis());
            // finish is reached only in the non-empty branch, so the list closes only once the
            // progress screen has been opened.
            finish();
        }
    }
}
