/*
 * Picks the title and bundled HTML asset in initView from the int extra that AboutActivity sets.
 * The web view it loads into is assigned by the view binding.
 */
package com.ralritor.cleaner.app.manager.tool.about;

import android.webkit.WebView;

import butterknife.BindView;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;

/**
 * Shows one agreement document, chosen by the agreement_type extra.
 */
public class AgreementActivity extends ToolbarBaseActivity {
    /**
     * AboutActivity puts this key as a literal string, so the two must stay equal; with a mismatch
     * every launch falls back to the privacy page.
     */
    public static final String EXTRA_AGREEMENT_TYPE = "agreement_type";
    public static final int TYPE_PRIVACY = 0;
    public static final int TYPE_TOS = 1;
    /**
     * Assigned by the view binding and null again after unbind.
     */
    @BindView(R.id.webview)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eula;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra defaults to privacy. A value other than 0 or 1 matches no case, so
        // neither the title nor the page is set.
        switch (getIntent().getIntExtra(EXTRA_AGREEMENT_TYPE, TYPE_PRIVACY)) {
            case TYPE_TOS:
                setTitle(R.string.terms_of_service);
                this.webView.loadUrl("file:///android_asset/terms_of_service.html");
                return;
            case TYPE_PRIVACY:
                setTitle(R.string.privacy_policy);
                this.webView.loadUrl("file:///android_asset/privacy_policy.html");
                return;
        }
    }
}
