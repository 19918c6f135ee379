/*
 * Builds AppCompat alert dialogs and returns them already showing, so callers can dismiss them
 * later. The one-button form fills in the platform's OK text and passes everything on to the full
 * builder.
 */
package com.ralritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the app's plain alert dialogs: title and message with one or two buttons, or a custom
 * view.
 */
public class DialogUtils {

    /**
     * Title, message and an OK button that runs listener. A null title or message is left out.
     */
    public static Dialog showDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // The negative text is null, so only the OK button appears.
        return showDialog(context, title, message, context.getString(android.R.string.ok), listener, null, null);
    }

    /**
     * Title, message, a positive and a negative button. A null or empty button text leaves that
     * button out.
     */
    public static Dialog showDialog(Context context, String title, String message,
                                    String positiveText, DialogInterface.OnClickListener positiveListener,
                                    String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Each part is set only when it is given, so a null title gives a dialog with just the
        // message and buttons.
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        // A null listener still adds the button. Clicking it then only dismisses the dialog.
        if (positiveText != null && !positiveText.isEmpty()) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null && !negativeText.isEmpty()) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * A dialog that shows only the given view; it closes on a touch outside it.
     */
    public static Dialog showViewDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // With no buttons, a touch outside the view or Back is how the dialog closes.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
