/*
 * Shows a screen of tool buttons, most of which log an analytics entry event and open the matching
 * tool screen. The app-lock button needs usage access: when it is missing, a dialog sends the user
 * to the system usage-access settings with request code 2222. onActivityResult checks that code,
 * tests the permission again, and then either opens the lock flow or shows a failure toast. Time
 * spent on the screen is reported through onUsageUpdated.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools;

import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import butterknife.OnClick;

import com.ralritor.applock.LockService;
import com.ralritor.applock.lock.CreatePatternActivity;
import com.ralritor.applock.lock.ConfirmPatternActivity;
import com.ralritor.ads.AppSettings;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.battery.BatterySaverActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.booster.BoosterScanActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.clipboard.ClipboardActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.cooler.CpuCoolerActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.game.GameBoosterActivity;
import com.ralritor.db.SettingsHelper;
import androidx.core.content.ContextCompat;
import com.ralritor.dialog.DialogUtils;
import com.ralritor.util.UsageAccessUtils;
import com.ralritor.analytics.EventNames;

public class RueTsActivity extends ToolbarBaseActivity {

    /**
     * Starts LockService only when "app_lock_state" is stored as true. It then opens one of two lock
     * screens whichever branch runs.
     */
    private void openAppLock() {
        // The stored "app_lock_state" flag alone decides whether the service is started; the lock
        // screen below opens either way.
        if (AppSettings.getInstance().getBoolean("app_lock_state", false)) {
            Intent intent = new Intent(this, LockService.class);
            ContextCompat.startForegroundService(this, intent);
        }
        // With no stored value this defaults to true, so CreatePatternActivity is opened.
        boolean isLocked = AppSettings.getInstance().getBoolean("is_lock", true);
        if (isLocked) {
            Intent intent = new Intent(this, CreatePatternActivity.class);
            // CreatePatternActivity receives TYPE 0 as an extra.
            intent.putExtra("TYPE", 0);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Intent intent = new Intent(this, ConfirmPatternActivity.class);
            // Passes this app's own package name to ConfirmPatternActivity.
            intent.putExtra("lock_package_name", "com.ralritor.cleaner.app.manager.tool");
            intent.putExtra("lock_from", "lock_from_lock_main_activity");
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @OnClick(R.id.cpu_cooler_button)
    public void clickCPUCooler() {
        // These click methods are called from the view-binding class, which maps each button id to
        // one method.
        EventNames.logEventWithLabel(EventNames.HOT_TOOLS_ALT_NAME, EventNames.ENTER_NAME, EventNames.CPU_COOLER_LABEL);
        openActivity(CpuCoolerActivity.class);
    }

    @OnClick(R.id.boost_button)
    public void clickBoost() {
        // Unlike the other tools, this one logs no entry event before opening.
        openActivity(BoosterScanActivity.class);
    }

    @OnClick(R.id.app_lock_button)
    public void clickAppLock() {
        EventNames.logEventWithLabel(EventNames.HOT_TOOLS_ALT_NAME, EventNames.ENTER_NAME, EventNames.APP_LOCKER_LABEL);
        // Usage access is checked on every click, so revoking it in system settings sends the user
        // back through the dialog.
        if (UsageAccessUtils.hasUsageAccess(this)) {
            openAppLock();
        } else {
            String title = getString(R.string.permission_usage_content);
            // The dialog's confirm callback starts the settings screen for a result; request code
            // 2222 must match the check in onActivityResult.
            DialogUtils.showDialog(this, title, null, (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                startActivityForResult(intent, 2222);
                SettingsHelper.onUsageSettingsOpened(getApplicationContext());
            });
        }
    }

    @OnClick(R.id.battery_saver_button)
    public void clickBatterySaver() {
        EventNames.logEventWithLabel(EventNames.HOT_TOOLS_ALT_NAME, EventNames.ENTER_NAME, EventNames.BATTERY_SAVER_LABEL);
        openActivity(BatterySaverActivity.class);
    }

    @OnClick(R.id.game_booster_button)
    public void clickGameBooster() {
        EventNames.logEventWithLabel(EventNames.HOT_TOOLS_ALT_NAME, EventNames.ENTER_NAME, EventNames.GAME_BOOSTER_LABEL);
        // This tool is started with a plain startActivity rather than openActivity.
        Intent intent = new Intent(this, GameBoosterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.clipboard_button)
    public void clickClipboard() {
        openActivity(ClipboardActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not used; the permission is queried again, because leaving the settings
        // screen says nothing about whether access was granted.
        if (requestCode == 2222) {
            if (UsageAccessUtils.hasUsageAccess(this)) {
                openAppLock();
            } else {
                Toast.makeText(this, getString(R.string.grant_permission_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onUsageUpdated(long millis) {
        super.onUsageUpdated(millis);
        // The stay time in milliseconds is logged as the event's value.
        EventNames.logEventWithValue(EventNames.HOT_TOOLS_ALT_NAME, EventNames.BACK_TITLE, EventNames.STAY_TIME_LABEL, millis);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity; it must contain all six button ids that the
        // binding class looks up.
        return R.layout.activity_ts;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        // Both flags ask the base activity to show a toolbar with an up button.
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
