/*
 * Shows and changes two intruder settings: whether the feature is on and how many chances are
 * allowed. initView fills the switch and the chances label from IntruderSettings. Tapping the
 * chances row builds a dialog of five radio buttons whose picks write straight into the chances
 * field. OK saves that field through MMKV, refreshes the label with the same singular-or-formatted
 * rule as initView, and closes the dialog. The dialog is built anew on each tap, and building it
 * rereads the stored count into chances.
 */
package com.ralritor.applock.advanced;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.ralritor.applock.base.AppLockBaseActivity;
import com.ralritor.prefs.IntruderSettings;
import com.ralritor.core.R;
import com.ralritor.dialog.DialogUtils;
import android.app.Dialog;
import com.tencent.mmkv.MMKV;

/**
 * Intruder photo settings: an on/off switch and how many chances are allowed.
 */
public class SelfieSettingsActivity extends AppLockBaseActivity {

    @BindView(R.id.switch_intruder)
    public Switch switchIntruder;
    @BindView(R.id.text_chances_allowed)
    public TextView textViewChances;
    @BindString(R.string.selfie_settings_chances_1)
    public String stringChance1;

    /**
     * The count shown in the label and, while the dialog is open, the pick not yet saved.
     */
    public int chances;
    /**
     * The dialog now shown; its Cancel and OK listeners read this field, so they act on whichever
     * dialog was assigned last.
     */
    public Dialog chancesDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfie_settings;
    }

    @Override
    public void initView() {
        super.initView();
        switchIntruder.setChecked(IntruderSettings.isEnabled());
        chances = IntruderSettings.getChanceCount();
        // 1 uses the singular string; any other count is formatted in, e.g. 3 gives
        // selfie_settings_chances_s with 3.
        textViewChances.setText(chances == 1 ?
                stringChance1
                : getString(R.string.selfie_settings_chances_s, chances));
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @OnClick(R.id.switch_intruder)
    public void clickIntruder() {
        // Flips the stored value instead of reading the switch. The two stay in step because
        // initView sets the switch from that same value.
        IntruderSettings.setEnabled(!IntruderSettings.isEnabled());
    }

    @OnClick(R.id.layout_chances_allowed)
    public void clickChancesAllowed() {
        // Kept so the dialog's Cancel and OK buttons can dismiss it.
        chancesDialog = DialogUtils.showViewDialog(this,createChancesDialog());

    }

    private View createChancesDialog() {
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_chances, null);
        TextView textViewCancel = dialog.findViewById(R.id.text_chance_cancel);
        textViewCancel.setOnClickListener(v -> chancesDialog.dismiss());
        TextView textViewOk = dialog.findViewById(R.id.text_chance_ok);
        textViewOk.setOnClickListener(v -> {
            // Saved before the label is set, and both use the field, so they show the same picked
            // count.
            saveChances();
            textViewChances.setText(chances == 1 ?
                    stringChance1
                    : getString(R.string.selfie_settings_chances_s, chances));
            chancesDialog.dismiss();
        });
        RadioGroup radioGroup = dialog.findViewById(R.id.radio);
        // Reread here so a pick left by an earlier cancelled dialog is replaced by the stored
        // count before this dialog shows it; the preselect below runs before the listener is
        // attached, so it does not fire it.
        chances = IntruderSettings.getChanceCount();
        // Preselects the current count for 1 to 5; any other value leaves no button checked.
        if (chances == 1) {
            radioGroup.check(R.id.radio_1);
        } else if (chances == 2) {
            radioGroup.check(R.id.radio_2);
        } else if (chances == 3) {
            radioGroup.check(R.id.radio_3);
        } else if (chances == 4) {
            radioGroup.check(R.id.radio_4);
        } else if (chances == 5) {
            radioGroup.check(R.id.radio_5);
        }
        // Changes the field as soon as a button is picked. Cancel does not revert it, and only OK
        // saves it.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other ID leaves chances as it was.
            if (checkedId == R.id.radio_1) {
                chances = 1;
            } else if (checkedId == R.id.radio_2) {
                chances = 2;
            } else if (checkedId == R.id.radio_3) {
                chances = 3;
            } else if (checkedId == R.id.radio_4) {
                chances = 4;
            } else if (checkedId == R.id.radio_5) {
                chances = 5;
            }
        });
        return dialog;
    }

    private void saveChances() {
        // Persists the chosen count under "intruder_count".
        MMKV.defaultMMKV().encode("intruder_count", chances);
    }
}
