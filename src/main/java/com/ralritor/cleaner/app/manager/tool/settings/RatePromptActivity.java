/*
 * Rate prompt whose three actions, wired by its view binding, either just close it or hand off to
 * a store app or a mail app, then close it.
 */
package com.ralritor.cleaner.app.manager.tool.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import co.ralritor.base.BaseActivity;

import com.ralritor.cleaner.app.manager.tool.R;

/**
 * The rate prompt: close it, rate the app in the store, or send advice by mail.
 */
public class RatePromptActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pr3f;
    }

    public void clickClose() {
        finish();
    }

    public void clickStars() {
        // A market: URI needs an installed store app to handle it. With none, startActivity throws
        // and open shows a toast instead.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public void clickAdvice() {
        // mailto: with no address leaves the recipient to the mail app, and only the subject is
        // prefilled.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pr3f_advice));
        open(intent);
    }

    /**
     * The prompt finishes whether the other app was started or the toast was shown.
     */
    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.pr3f_no_app, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
