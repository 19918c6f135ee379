/*
 * Once the slide finishes, calls CompleteActivity's static helpers in order: the ready flag first,
 * then the tool list, then the shortcut offer on Android O and later.
 */
package com.ralritor.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

import com.ralritor.cleaner.app.manager.tool.boost.CompleteActivity;

/**
 * Told when the result view of CompleteActivity has slid up: marks the screen ready, shows the
 * list of other tools and, where the launcher can pin shortcuts, offers the boost shortcut.
 */
public class SlideEndListener extends AnimatorListenerAdapter {

    private final CompleteActivity activity;

    public SlideEndListener(CompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The animation can end after the user has left, so a finishing or destroyed activity is
        // left untouched.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        CompleteActivity.setReady(activity, true);
        CompleteActivity.showGuideItems(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CompleteActivity.requestBoostShortcut(activity);
        }
    }
}
