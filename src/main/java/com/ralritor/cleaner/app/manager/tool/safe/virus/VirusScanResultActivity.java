/*
 * Result screen for the virus scan. It reads the app count from its starting intent, formats it
 * into a string resource and shows it in a bound text view, with a toolbar and up navigation.
 */
package com.ralritor.cleaner.app.manager.tool.safe.virus;

import android.widget.TextView;

import butterknife.BindView;

import co.ralritor.base.BaseActivity;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;

/**
 * Shows how many apps the scan covered. An interstitial callback is supplied through
 * createCallback.
 */
public class VirusScanResultActivity extends ToolbarBaseActivity {
    @BindView(R.id.text_view_app_count)
    public TextView textViewAppCount;

    /**
     * Callers must put the count as an int. A value stored under another type is not read, and the
     * count falls back to 0.
     */
    public static final String EXTRA_APP_COUNT = "APP_COUNT";

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_scan_result;
    }

    @Override
    public void initView() {
        // The toolbar base is set up first, before this screen fills its text.
        super.initView();

        // A missing extra defaults to 0, so the message shows zero apps instead of failing.
        final int appCount = getIntent().getIntExtra(EXTRA_APP_COUNT, 0);
        // For example, an extra of 42 is passed as the single format argument of the message
        // string.
        textViewAppCount.setText(getString(R.string.activity_scan_result_number_of_apps_message, appCount));
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }


    /**
     * The callback keeps this activity so onReady can show the preloaded ad on it.
     */
    @Override
    public BaseActivity.InterstitialCallback createInterstitialCallback() {
        return new ScanResultAdCallback(this);
    }

}
