/*
 * Screen with two buttons that each open AgreementActivity, passing 0 for the privacy policy or 1
 * for the terms; the view binding attaches the buttons' listeners, not this class.
 */
package com.ralritor.cleaner.app.manager.tool.about;

import android.content.Intent;

import butterknife.OnClick;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;

public class AboutActivity extends ToolbarBaseActivity {

    @Override
    public int getLayoutId() {
        // This layout must contain btn_privacy_policy and btn_tos, because the binding looks both
        // up as required views.
        return R.layout.activity_eula_agreement;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @OnClick({R.id.btn_privacy_policy})
    public void clickPrivacy() {
        Intent intent = new Intent(this, AgreementActivity.class);
        // 0 and 1 match AgreementActivity.TYPE_PRIVACY and TYPE_TOS. Any other value matches no case
        // there.
        intent.putExtra("agreement_type", 0);
        startActivity(intent);
    }

    @OnClick({R.id.btn_tos})
    public void clickTos() {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("agreement_type", 1);
        startActivity(intent);
    }
}
