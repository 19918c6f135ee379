package com.ralritor.mediation2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.WindowManager;

/**
 * All hooks do nothing by default, and createAnimator returns null unless a subclass overrides it.
 */
public abstract class AdDisplayHelper {
    public void prepare() {
    }

    public void dismiss() {
    }

    public ObjectAnimator createAnimator(View target) {
        return null;
    }

    public void applyLayoutParams(WindowManager.LayoutParams params) {
    }

    public void showMessage(String message) {
    }
}
