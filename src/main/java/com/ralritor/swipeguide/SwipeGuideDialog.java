/*
 * A dialog fragment that reports the user's choice through an optional GuideCallback. The button
 * calls onConfirm and then dismisses; a system cancel calls onCancel.
 */
package com.ralritor.swipeguide;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralritor.cleaner.app.manager.tool.R;

/**
 * Introduces quick swipe. "Got it" confirms; backing out or tapping outside cancels.
 */
public class SwipeGuideDialog extends DialogFragment {

    public interface GuideCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Not kept in the fragment's saved state, so a recreated fragment has a null callback until it
     * is set again, and both paths then skip it.
     */
    private GuideCallback callback;

    public void setCallback(GuideCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_swipe_guide, container, false);
        view.findViewById(R.id.button_got_it).setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
            // dismiss() does not go through onCancel, so a confirm never also reports a cancel.
            dismiss();
        });
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }
}
