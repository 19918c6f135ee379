/*
 * Confirmation screen started by ShortcutReceiver's close action. The decision is kept in MMKV
 * under SHORTCUT_ENABLE and sent over the default EventBus, where GuardService reacts to it.
 */
package com.ralritor.cleaner.app.manager.tool.notifications.shortcut;

import butterknife.OnClick;

import co.ralritor.base.BaseActivity;

import com.ralritor.cleaner.app.manager.tool.R;
import org.greenrobot.eventbus.EventBus;
import com.ralritor.shortcut.ShortcutEvent;
import com.tencent.mmkv.MMKV;

/**
 * Confirmation screen for turning the shortcut off. "Turn off" stores and broadcasts false, while
 * "Not now" just closes.
 */
public class CloseShortcutActivity extends BaseActivity {
    /**
     * GuardService and SettingsActivity read this same key as a literal string with true as their
     * default, so the spellings must stay equal.
     */
    public static final String SHORTCUT_ENABLE_KEY = "SHORTCUT_ENABLE";

    @Override
    public int getLayoutId() {
        return R.layout.activity_ccwefcut;
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.button_not_now)
    public void clickNotNow() {
        finish();
    }

    @OnClick(R.id.button_turn_off)
    public void clickTurnOff() {
        // The stored flag and the posted event carry the same false value, so listeners need not
        // reread storage.
        MMKV.defaultMMKV().encode(SHORTCUT_ENABLE_KEY, false);
        EventBus.getDefault().post(new ShortcutEvent(false));

        finish();
    }



}
