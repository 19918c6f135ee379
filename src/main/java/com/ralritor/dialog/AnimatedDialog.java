/*
 * Base dialog on a transparent style whose content and animations come from subclasses. onCreate
 * inflates getLayoutResId and calls setupViews. onAttachedToWindow sizes the window to
 * getWidthRatio of the screen width and plays createShowAnimator. dismiss plays createHideAnimator
 * before really closing. A null animator makes showing instant, or sends dismissing straight to
 * Dialog.dismiss. onCreate must run before onAttachedToWindow, because the width uses the
 * DisplayMetrics it stores.
 */
package com.ralritor.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.ralritor.resources.R;

public abstract class AnimatedDialog extends Dialog {
    public Context context;
    public DisplayMetrics displayMetrics;
    public AnimatorSet hideAnim;
    public AnimatorSet showAnim;
    public int width;
    public float widthRatio = 1.0f;

    public abstract AnimatorSet createHideAnimator();

    public abstract AnimatorSet createShowAnimator();

    public abstract int getLayoutResId();

    public abstract float getWidthRatio();

    public abstract void setupViews();

    public AnimatedDialog(Context context) {
        super(context, R.style.DialogTransparent);
        this.context = context;
    }

    @Override
    public void dismiss() {
        // A fresh hide animator is requested on every dismiss call.
        this.hideAnim = createHideAnimator();
        if (this.hideAnim == null) {
            dismissImmediately();
        } else {
            // Both end and cancel close the dialog, so a cancelled hide animation still dismisses
            // it.
            this.hideAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AnimatedDialog.this.dismissImmediately();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    AnimatedDialog.this.dismissImmediately();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            this.hideAnim.start();
        }
    }

    /**
     * The listeners call this rather than dismiss(), which would start another hide animation
     * instead of closing.
     */
    public void dismissImmediately() {
        super.dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        this.widthRatio = getWidthRatio();
        // A ratio of 0 means WRAP_CONTENT (-2). Otherwise a ratio of 0.9 on a screen 1080 pixels
        // wide gives 972 pixels.
        if (this.widthRatio == 0.0f) {
            this.width = -2;
        } else {
            this.width = (int) (this.displayMetrics.widthPixels * this.widthRatio);
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = this.width;
        window.setAttributes(attributes);
        this.showAnim = createShowAnimator();
        if (this.showAnim != null) {
            this.showAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling the show animation closes the dialog without playing a hide
                    // animation.
                    AnimatedDialog.this.dismissImmediately();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            this.showAnim.start();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Zero or a negative layout id throws before any inflation.
        if (getLayoutResId() <= 0) {
            throw new RuntimeException("layout resId undefind");
        }
        setContentView(getLayoutResId());
        // Stored here for onAttachedToWindow's width calculation, which runs later.
        this.displayMetrics = this.context.getResources().getDisplayMetrics();
        setupViews();
    }
}
