/*
 * This is the callback pair that BaseDialog's wrapper calls after it updates its changed flag.
 */
package com.ralritor.dialog;

import android.view.View;

/** Told when an edit dialog is confirmed or cancelled; the view is the dialog. */
public interface OnDialogListener {
    void onDialogConfirm(View v);

    void onDialogCancel(View v);
}
