/*
 * Screen with three switches backed by MMKV keys: the shortcut flag, the quick swipe flag and the
 * smart charge flag. initView loads the stored states with restoring set, so the change handlers
 * ignore them. After that, user changes store the new state and post start, stop or shortcut
 * events on the default EventBus. Turning quick swipe on without overlay permission opens a guide
 * dialog and then a permission popup. onActivityResult rechecks the permission when the user comes
 * back from the request.
 */
package com.ralritor.cleaner.app.manager.tool.settings;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ralritor.analytics.EventTracker;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseWithPermissionActivity;
import androidx.annotation.Nullable;
import com.ralritor.popup.GuidePopup;
import com.ralritor.shortcut.ShortcutEvent;
import com.ralritor.events.SwipeStartEvent;
import com.ralritor.events.SwipeStopEvent;
import com.ralritor.swipeguide.SwipeGuideDialog;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings for the shortcut notification, quick swipe and smart charge. Each toggle's state is
 * kept in MMKV.
 */
public class SettingsActivity extends ToolbarBaseWithPermissionActivity {

    /**
     * Handled by clickNotiToggle, not by a checked-change handler, so restoring has no effect on
     * it.
     */
    @BindView(R.id.switch_noti)
    public Switch switchNoti;
    @BindView(R.id.layout_quick_swipe)
    public RelativeLayout mBelneRixSetting;
    @BindView(R.id.switch_quick_swipe)
    public Switch switchBelneRix;
    @BindView(R.id.switch_smart_charge)
    public Switch switchSmartCharge;

    /**
     * Held in a field so its own button listeners can dismiss it. The guide's confirm path
     * replaces it each time it shows a new popup.
     */
    public GuidePopup belneRixPopup;

    /** True while initView shows the stored states, so the switches' change handlers stay idle. */
    private boolean restoring;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        super.initView();
        // Set before every setChecked below and cleared at the end, so each restore in between is
        // ignored by the handlers.
        restoring = true;
        // The key is spelled swipe_toogle and must match exactly the key written in
        // checkBelneRix.
        final boolean swipeToggle = MMKV.defaultMMKV().decodeBool("swipe_toogle", false);
        // The default is true, as in GuardService, so with no stored value the shortcut switch
        // shows on.
        switchNoti.setChecked(MMKV.defaultMMKV().decodeBool("SHORTCUT_ENABLE", true));
        // The checked-change listeners are attached already; restoring keeps them from acting.
        switchBelneRix.setChecked(swipeToggle);
        switchSmartCharge.setChecked(MMKV.defaultMMKV().decodeBool("SMART_CHARGE_ENABLE", false));

        // A stored true holds only while overlay permission is still granted. Without it the
        // switch is shown off.
        if (swipeToggle) {
            if (hasOverlayPermission()) {
                switchBelneRix.setChecked(true);
                // When the stored flag and the permission are both on, the swipe feature is
                // started again on every visit to this screen.
                EventBus.getDefault().post(new SwipeStartEvent());
            } else {
                switchBelneRix.setChecked(false);
            }
        } else {
            switchBelneRix.setChecked(false);
        }
        restoring = false;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @OnCheckedChanged(R.id.switch_quick_swipe)
    public void checkBelneRix(boolean checked) {
        // Worked case: initView's setChecked(true) arrives here while restoring is true and
        // returns before storing or posting.
        if (restoring) {
            return;
        }
        // The new state is stored before the permission check, so swipe_toogle can be true while
        // permission is missing.
        MMKV.defaultMMKV().encode("swipe_toogle", checked);
        if (checked) {
            if (hasOverlayPermission()) {
                EventBus.getDefault().post(new SwipeStartEvent());
            } else {
                // If the guide is cancelled, resetBelneRixSwitch turns the switch off. That comes
                // back here with false, stores false and posts SwipeStopEvent.
                showBelneRixGuide();
            }
        } else {
            EventBus.getDefault().post(new SwipeStopEvent());
        }
    }

    @OnCheckedChanged(R.id.switch_smart_charge)
    public void clickCharge(boolean checked) {
        if (restoring) {
            return;
        }
        // Only stored; nothing is posted for smart charge.
        MMKV.defaultMMKV().encode("SMART_CHARGE_ENABLE", checked);
    }

    /**
     * Flips the stored value rather than reading the switch, then sets the switch to match. The
     * ShortcutEvent carries the new state.
     */
    @OnClick(R.id.switch_noti)
    public void clickNotiToggle() {
        // With no stored value the default is true, so the first tap gives false.
        boolean enabled = !MMKV.defaultMMKV().decodeBool("SHORTCUT_ENABLE", true);
        MMKV.defaultMMKV().encode("SHORTCUT_ENABLE", enabled);
        // On a Switch the click has already toggled it, and this sets it to the flipped stored
        // value so the two match.
        switchNoti.setChecked(enabled);
        EventBus.getDefault().post(new ShortcutEvent(enabled));
    }

    /**
     * Cancelling the guide unchecks the switch through resetBelneRixSwitch.
     */
    private void showBelneRixGuide() {
        SwipeGuideDialog dialog = new SwipeGuideDialog();
        dialog.setCallback(new SwipeGuideDialog.GuideCallback() {
            @Override
            public void onConfirm() {
                // The popup only appears if permission is still missing. quick_swipe_got_it is
                // sent either way.
                if (!hasOverlayPermission()) {
                    belneRixPopup = new GuidePopup(dialog.getContext());
                    belneRixPopup.setTitle(getString(R.string.dialog_permission_overlay_request_title))
                            .setSubtitle(getString(R.string.dialog_permission_overlay_request_message))
                            .setNegativeText(getString(R.string.dialog_permission_overlay_request_button_negative))
                            .setPositiveText(getString(R.string.dialog_permission_overlay_request_button_positive))
                            .setPositiveListener(view -> {
                                belneRixPopup.dismiss();
                                // The outcome comes back through onActivityResult, which compares
                                // the request code with overlayRequestCode.
                                requestOverlayPermission();
                                EventTracker.sendEvent("quick_swipe_pop_start");
                            })
                            .setNegativeListener(view -> {
                                belneRixPopup.dismiss();
                                // If the switch was on, this runs checkBelneRix(false), which
                                // stores false and posts SwipeStopEvent.
                                switchBelneRix.setChecked(false);
                            })
                            .setOnCancelListener(dialogInterface -> {
                                // Cancelling unchecks the switch like the negative button, but
                                // without calling dismiss.
                                switchBelneRix.setChecked(false);
                            })
                            .show();
                    EventTracker.sendEvent("quick_swipe_pop");
                }
                EventTracker.sendEvent("quick_swipe_got_it");
            }

            @Override
            public void onCancel() {
                resetBelneRixSwitch();
            }
        });
        dialog.show(getSupportFragmentManager(), "swipe guide");
        HashMap<String, Object> param = new HashMap<>();
        // Tags the analytics event with where the guide was opened from.
        param.put("way", "settings");
        EventTracker.sendEventWithParams("quick_swipe_page", param);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; permission is checked directly on return.
        if (requestCode == overlayRequestCode) {
            if (hasOverlayPermission()) {
                EventBus.getDefault().post(new SwipeStartEvent());
                // If the switch was off, this setChecked also runs checkBelneRix(true), which
                // stores true.
                switchBelneRix.setChecked(true);
                EventTracker.sendEvent("top_access_true");
            } else {
                // If the switch was on, turning it off here goes through checkBelneRix, which
                // stores false and posts SwipeStopEvent.
                switchBelneRix.setChecked(false);
            }
        }
    }

    /**
     * Called from the guide's cancel path. Like the other setChecked calls, it reaches
     * checkBelneRix whenever the state actually changes.
     */
    public void resetBelneRixSwitch() {
        switchBelneRix.setChecked(false);
    }
}
