/*
 * Base class of optional hooks around a floating window; a subclass overrides only the hooks it
 * needs, and a null from createShowAnimator means no animator was supplied.
 */
package com.ralritor.mediation2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.WindowManager;

/**
 * All hooks do nothing by default, and createAnimator returns null unless a subclass overrides it.
 */
public abstract class FloatWindowListener {
    public void onShown() {
    }

    public void onDismissed() {
    }

    public ObjectAnimator createShowAnimator(View target) {
        return null;
    }

    public void onPrepareLayoutParams(WindowManager.LayoutParams params) {
    }

    public void onShowFailed(String message) {
    }
}
