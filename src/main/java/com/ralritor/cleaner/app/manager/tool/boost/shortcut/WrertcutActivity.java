/*
 * Runs a one-tap boost. On setup it logs an analytics event and asks the system to kill the
 * background processes of each package in GuardService's cached app list. It then shows how much
 * available memory changed. The generated binding injects the views, and the toolbar cancel button
 * closes the screen through finish().
 */
package com.ralritor.cleaner.app.manager.tool.boost.shortcut;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralritor.base.utils.packages.AppInfo;

import com.ralritor.analytics.EventTracker;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ZenAdBaseActivity;
import com.ralritor.cleaner.app.manager.tool.service.GuardService;
import com.ralritor.memory.MemoryUtils;

import java.util.List;

public class WrertcutActivity extends ZenAdBaseActivity {

    @BindView(R.id.rl_ad)
    public RelativeLayout relativeLayoutAd;
    @BindView(R.id.boost_text)
    public TextView textViewMemory;

    @Override
    public int getLayoutId() {
        return R.layout.wrertcut_boost;
    }

    /**
     * Left empty, so the back key does nothing on this screen and the toolbar cancel button is
     * what closes it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView() {
        EventTracker.sendEvent("click_one_tap_boost");
        // Measure available memory before and after killing background processes
        long availLast = MemoryUtils.getInstance(this).getAvailableMemory();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<AppInfo> apkList = GuardService.getCachedApps();
        // A null or empty cache skips the kill loop, so the two readings are taken back to back
        // and the shown change is typically near zero.
        if (apkList != null && apkList.size() > 0) {
            for (AppInfo appInfo : apkList) {
                manager.killBackgroundProcesses(appInfo.getPackageName());
            }
        }
        long availNow = MemoryUtils.getInstance(this).getAvailableMemory();
        // The absolute difference is shown because available memory can also fall between
        // readings. For example, readings of 500 then 480 still display a change of 20, formatted
        // by MemoryUtils.
        textViewMemory.setText(MemoryUtils.formatSize(this, Math.abs(availNow - availLast)));
        super.initView();
    }

    @OnClick(R.id.toolbar_cancel)
    public void clickClose() {
        finish();
    }
}
