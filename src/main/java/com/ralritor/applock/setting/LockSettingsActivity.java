/*
 * Ties three settings rows to AppSettings. The switch writes its value on every change. The relock
 * row opens a TimeSelectDialog, and the chosen LockAutoTime comes back as an ACTION_TIME_SELECTED
 * broadcast that timeReceiver stores and shows. The change row starts CreatePatternActivity for a
 * result. The receiver is registered in initView and unregistered in onDestroy, so the two stay
 * paired.
 */
package com.ralritor.applock.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Switch;
import android.widget.TextView;

import com.ralritor.ads.AppSettings;
import com.ralritor.applock.base.AppLockBaseActivity;
import com.ralritor.applock.lock.CreatePatternActivity;
import com.ralritor.applock.select_time.LockAutoTime;
import com.ralritor.core.R;
import com.ralritor.dialog.TimeSelectDialog;

/**
 * Lock settings: relock when the screen turns off ("lock_auto_screen"), the delay after which an
 * app left for the home screen is locked again ("lock_auto_screen_time", "lock_apart_milliseconds",
 * picked in TimeSelectDialog; its last choice relocks at once), and a new pattern.
 */
public class LockSettingsActivity extends AppLockBaseActivity {

    public static final String ACTION_TIME_SELECTED = "on_item_click_action";
    public static final String KEY_APART_TITLE = "lock_apart_title";
    /**
     * CreatePatternActivity answers RESULT_OK for this request once the new pattern is saved.
     */
    public static final int REQUEST_CHANGE_PATTERN = 1;

    public Switch switchScreenOff;
    public TextView textRelockTime;
    public TimeSelectDialog timeSelectDialog;

    public BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a LockAutoTime in the info extra is ignored.
            LockAutoTime info = (LockAutoTime) intent.getSerializableExtra("info");
            if (info == null) {
                return;
            }
            // isLast marks the immediate choice: it turns timed relock off and stores a delay of
            // 0, while any other item, say one with time 30000, stores true and 30000.
            boolean immediately = intent.getBooleanExtra("isLast", false);
            AppSettings.getInstance().putBoolean("lock_auto_screen_time", !immediately);
            AppSettings.getInstance().putLong("lock_apart_milliseconds", immediately ? 0 : info.getTime());
            // The title is stored so currentTimeTitle can show the same label after a restart.
            AppSettings.getInstance().putString(KEY_APART_TITLE, info.getTitle());
            textRelockTime.setText(info.getTitle());
            if (timeSelectDialog != null) {
                timeSelectDialog.dismiss();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_setting;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.lock_settings_title);
        switchScreenOff = findViewById(R.id.switch_lock_screen_off);
        textRelockTime = findViewById(R.id.text_relock_time);

        switchScreenOff.setChecked(AppSettings.getInstance().getBoolean("lock_auto_screen", false));
        switchScreenOff.setOnCheckedChangeListener((button, checked) ->
                AppSettings.getInstance().putBoolean("lock_auto_screen", checked));

        textRelockTime.setText(currentTimeTitle());
        findViewById(R.id.layout_relock_time).setOnClickListener(v -> {
            // A new dialog is made on each click and given the current title.
            timeSelectDialog = new TimeSelectDialog(this, currentTimeTitle());
            timeSelectDialog.show();
        });
        findViewById(R.id.text_change_pattern).setOnClickListener(v -> {
            Intent intent = new Intent(this, CreatePatternActivity.class);
            // TYPE_RESULT makes CreatePatternActivity return here after saving instead of opening
            // the main screen.
            intent.putExtra(CreatePatternActivity.EXTRA_TYPE, CreatePatternActivity.TYPE_RESULT);
            startActivityForResult(intent, REQUEST_CHANGE_PATTERN);
        });

        IntentFilter filter = new IntentFilter(ACTION_TIME_SELECTED);
        registerReceiver(timeReceiver, filter);
    }

    /**
     * With timed relock off the label is the last entry of lock_time_array; otherwise it is the
     * stored title, or that last entry when none is stored. E.g. an array of four titles gives
     * titles[3] in both fallback cases.
     */
    private String currentTimeTitle() {
        String[] titles = getResources().getStringArray(R.array.lock_time_array);
        if (!AppSettings.getInstance().getBoolean("lock_auto_screen_time", false)) {
            return titles[titles.length - 1];
        }
        return AppSettings.getInstance().getString(KEY_APART_TITLE, titles[titles.length - 1]);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(timeReceiver);
        if (timeSelectDialog != null && timeSelectDialog.isShowing()) {
            timeSelectDialog.dismissImmediately();
        }
        super.onDestroy();
    }
}
