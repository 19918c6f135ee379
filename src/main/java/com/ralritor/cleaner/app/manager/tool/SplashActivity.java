/*
 * Shows a start screen until the user taps the start button once; after that, later launches go
 * straight to the main screen, based on a flag persisted in MMKV. The very first launch is also
 * reported to the campaign tracker.
 */
package com.ralritor.cleaner.app.manager.tool;

import butterknife.OnClick;

import com.ralritor.campaign.CampaignTracker;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.tencent.mmkv.MMKV;

public class SplashActivity extends ToolbarBaseActivity {

    /**
     * Finishing removes the splash from the back stack, so going back from the main screen does
     * not return here.
     */
    private void openMainActivity() {
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        // Reported only once, on the very first launch.
        if (MMKV.defaultMMKV().decodeBool("first_start_for_campaign", true)) {
            CampaignTracker.reportFirstStart(CustomApplication.getAppContext());
            MMKV.defaultMMKV().encode("first_start_for_campaign", false);
        }

        // The flag defaults to false, so a fresh install stays on the splash until clickStart sets
        // it.
        if (MMKV.defaultMMKV().decodeBool("APP_STARTED", false)) {
            openMainActivity();
        }
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @OnClick({R.id.button_start})
    public void clickStart() {
        MMKV.defaultMMKV().encode("APP_STARTED", true);
        MMKV.defaultMMKV().encode("INSTALL_TIME", System.currentTimeMillis());

        openMainActivity();
    }

    /**
     * Back presses are ignored, so the splash is left only through the start button or the stored
     * flag.
     */
    @Override
    public void onBackPressed() {
    }
}
