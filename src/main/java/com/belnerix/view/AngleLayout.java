/*
 * Wraps the AngleView, pins it to the bottom-left or bottom-right corner and scales it from that
 * corner to fold or unfold the menu. The slide drives setAngleLayoutScale directly. On release,
 * manualOpen either animates the menu to full size or closes the whole window through the parent
 * SwipeLayout. The animating flag covers an autoOpen animation, so SwipeLayout.isIdle can report
 * it.
 */
package com.belnerix.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ralritor.cleaner.app.manager.tool.R;

/**
 * Holds the angle menu in the bottom corner of the side the slide came from and unfolds it:
 * with the slide's progress, then fully (autoOpen), or as the finger left it (manualOpen).
 */
public class AngleLayout extends FrameLayout {

    public static final int SIDE_LEFT = 1;
    public static final int SIDE_RIGHT = 2;

    /** Told when an entry is deleted in edit state, and when the edit dialogs must follow. */
    public interface OnDragItemListener {
        void onItemDelete(View view);

        void onEditLayoutUpdate(int index);
    }

    private AngleView angleView;
    private int side = SIDE_LEFT;
    private boolean animating;

    public AngleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must hold a child with id angle_view; every other method goes through
        // angleView, which stays null until inflation finishes.
        angleView = findViewById(R.id.angle_view);
    }

    public AngleView getAngleView() {
        return angleView;
    }

    public void setOnDragItemListener(OnDragItemListener listener) {
        angleView.setOnDragItemListener(listener);
    }

    public void setSide(int side) {
        this.side = side;
        LayoutParams lp = (LayoutParams) angleView.getLayoutParams();
        // The gravity set here and the pivot set in setAngleLayoutScale must name the same corner,
        // or the menu would grow away from its edge.
        lp.gravity = Gravity.BOTTOM | (side == SIDE_RIGHT ? Gravity.RIGHT : Gravity.LEFT);
        angleView.setLayoutParams(lp);
        angleView.setSide(side);
    }

    /** 0 is folded into the corner, 1 fully open. */
    public void setAngleLayoutScale(float scale) {
        // Putting the pivot on the bottom corner of the menu's side keeps that corner fixed while
        // the menu scales.
        angleView.setPivotX(side == SIDE_RIGHT ? angleView.getWidth() : 0);
        angleView.setPivotY(angleView.getHeight());
        angleView.setScaleX(scale);
        angleView.setScaleY(scale);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void autoOpen() {
        // The animation starts from the current scale, so a menu already at 0.6 only animates the
        // remaining 0.4, still over 200 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(angleView.getScaleX(), 1f).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setAngleLayoutScale(value);
                // The background alpha equals the scale, so the dimming grows in step with the
                // menu.
                if (getParent() instanceof SwipeLayout) {
                    ((SwipeLayout) getParent()).setSwipeBackgroundViewAlpha(value);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        // The flag is set before start, so isAnimating is true from the first frame until
        // onAnimationEnd.
        animating = true;
        animator.start();
    }

    /** Opens when the slide unfolded the menu at least halfway, else closes it. */
    public void manualOpen() {
        if (angleView.getScaleX() >= 0.5f) {
            autoOpen();
        } else {
            // Below half, the window is removed at once, with no closing animation.
            dismiss();
        }
    }

    public void setEditState(int state) {
        angleView.setEditState(state);
    }

    public void dismiss() {
        // Outside a SwipeLayout this does nothing.
        if (getParent() instanceof SwipeLayout) {
            ((SwipeLayout) getParent()).dismiss();
        }
    }
}
