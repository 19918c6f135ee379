/*
 * Wraps a Dialog that has a no-title window and the popup_guide layout, and keeps its four text
 * views. The chained setters write straight into those views, so they take effect whether they are
 * called before or after show.
 */
package com.ralritor.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralritor.cleaner.app.manager.tool.R;

/**
 * A small dialog that explains a permission: a title, a subtitle and two buttons.
 */
public class GuidePopup {
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView positiveView;
    private final TextView negativeView;

    public GuidePopup(Context context) {
        dialog = new Dialog(context);
        // A window feature must be requested before setContentView, or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_guide);
        // Each view is looked up once here, and the setters assume popup_guide holds all four ids.
        titleView = dialog.findViewById(R.id.popup_title);
        subtitleView = dialog.findViewById(R.id.popup_subtitle);
        positiveView = dialog.findViewById(R.id.popup_positive);
        negativeView = dialog.findViewById(R.id.popup_negative);
    }

    public GuidePopup setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public GuidePopup setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
        return this;
    }

    public GuidePopup setPositiveText(String text) {
        positiveView.setText(text);
        return this;
    }

    public GuidePopup setNegativeText(String text) {
        negativeView.setText(text);
        return this;
    }

    /**
     * Clicking does not close the dialog unless the listener calls dismiss.
     */
    public GuidePopup setPositiveListener(View.OnClickListener listener) {
        positiveView.setOnClickListener(listener);
        return this;
    }

    public GuidePopup setNegativeListener(View.OnClickListener listener) {
        negativeView.setOnClickListener(listener);
        return this;
    }

    /**
     * Runs when the dialog is cancelled, for example by the back key, but not when dismiss is
     * called.
     */
    public GuidePopup setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
