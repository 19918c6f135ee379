/*
 * Shows a view in its own overlay window through WindowManager, can animate it in, and removes it
 * again, optionally after a delay. Builder collects the context, view, listener and duration. show
 * prepares the layout params and re-adds the view; when a listener is set, it runs the show
 * animation and arms dismissTask once the view is about to draw. The attached flag and the pending
 * dismissTask are shared between show, dismiss and the scheduled task, and nothing is removed
 * unless show has run first.
 */
package com.ralritor.mediation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.selbelia.util.BlendLog;
import com.ralritor.adcore.AdExecutor;

public class FloatWindow {

    public Builder builder;

    /**
     * Obtained once from the builder's context in the constructor and used for every add and
     * remove.
     */
    public WindowManager windowManager;

    /**
     * Created lazily on the first show and reused afterwards, so changes a listener makes in
     * onPrepareLayoutParams carry over to later shows.
     */
    public WindowManager.LayoutParams layoutParams;

    /**
     * Set true after a successful addView; dismiss removes the view only while this is set.
     */
    public boolean attached = false;

    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public FloatWindow(Builder builder) {
        this.builder = builder;
        windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
    }

    private void checkContentView() {
        if (builder.contentView == null) {
            // Thrown before the try block in show, so it reaches the caller instead of
            // onShowFailed.
            throw new RuntimeException("floatWindow no contentView");
        }
        initLayoutParams();
    }

    private void initLayoutParams() {
        if (layoutParams == null) {
            // TYPE_PHONE is only an initial value, because show overwrites the type each time.
            // NOT_FOCUSABLE with NOT_TOUCH_MODAL keeps key input away from this window and lets
            // touches outside its bounds pass to windows behind it.
            layoutParams = new WindowManager.LayoutParams(WindowManager
                    .LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT);
            layoutParams.gravity = Gravity.TOP;
            // Replaces the TRANSLUCENT format passed to the constructor above.
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    private boolean isAttached() {
        return attached;
    }

    private void scheduleDismiss(long delay) {
        AdExecutor.postDelayed(dismissTask, delay);
    }

    public void show() {
        checkContentView();
        // A dismiss still pending from an earlier show must not remove this one.
        AdExecutor.removeCallbacks(dismissTask);
        if (attached) {
            try {
                // Removing the view first lets the same view be added again, since WindowManager
                // rejects adding a view that is already attached.
                windowManager.removeView(builder.contentView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //8.0新特性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(builder.context)) {   //8.0+系统建议使用这种方法
                layoutParams.type = WindowManager.
                        LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        try {
            if (builder.animatorListener != null) {
                // Called before addView so the listener can change position or size for this show.
                builder.animatorListener.onPrepareLayoutParams(layoutParams);
            }
            windowManager.addView(builder.contentView, layoutParams);
            attached = true;
            if (builder.animatorListener != null) {
                // The animation starts in the first pre-draw pass, after the view has been laid
                // out in the window, so the animator can use its measured size. Without a listener
                // no pre-draw hook is added, so the window is never auto-dismissed even when
                // duration is positive.
                builder.contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        //绘制前移除当前监听，防止每次绘制都回调动画绘制
                        builder.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                        ObjectAnimator animator = builder.animatorListener
                                .createShowAnimator(builder.contentView);
                        if (animator != null) {
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    builder.animatorListener.onShown();
                                    // A duration of 0 or less leaves the window up until dismiss
                                    // is called. For example, a duration of 3000 posts dismissTask
                                    // with that delay once the show animation ends.
                                    if (builder.duration > 0) {
                                        scheduleDismiss(builder.duration);
                                    }
                                }
                            });
                            animator.start();
                        } else {
                            builder.animatorListener.onShown();
                            if (builder.duration > 0) {
                                scheduleDismiss(builder.duration);
                            }
                        }
                        // Returning true lets the current frame draw.
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            if (builder.animatorListener != null) {
                // The message passed may be null when the exception carries none.
                builder.animatorListener.onShowFailed(e.getMessage());
            }
            BlendLog.e(e);
        }
    }

    /**
     * Does nothing when no view is attached, so a dismissTask that fires after a manual dismiss is
     * harmless. It does not cancel a pending dismissTask; the next show does. If removal throws,
     * the error is only printed, onDismissed is skipped, and attached stays true.
     */
    public void dismiss() {
        try {
            if (isAttached()) {
                windowManager.removeViewImmediate(builder.contentView);
                if (builder.animatorListener != null) {
                    builder.animatorListener.onDismissed();
                }
                attached = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static class Builder {
        public Context context;
        public View contentView;
        public FloatWindowListener animatorListener;
        /**
         * Delay handed to AdExecutor.postDelayed after the view is shown; the default of 0
         * disables auto-dismiss.
         */
        public long duration;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setListener(FloatWindowListener listener) {
            this.animatorListener = listener;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public FloatWindow build() {
            return new FloatWindow(this);
        }
    }
}
