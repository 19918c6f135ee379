/*
 * Owns the overlay window and controls the visibility of its children. show adds this view to the
 * WindowManager once, with the menu folded and the background transparent. dismiss hides both edit
 * dialogs, clears edit state and removes the window. The attached flag keeps adding and removing
 * paired, since a view can only be added to the window manager once. A tap on the background or
 * the back key dismisses.
 */
package com.belnerix.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralritor.cleaner.app.manager.tool.R;

/**
 * The Quick Swipe window: a dimmed background, the angle menu at the side the slide came from,
 * and the two edit dialogs. It is added to the window manager when shown and removed on dismiss.
 */
public class SwipeLayout extends FrameLayout {

    private View backgroundView;
    private AngleLayout angleLayout;
    private SwipeEditToolsEditDialog editToolsLayout;
    private SwipeEditFavoriteDialog editFavoriteLayout;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private boolean attached;

    @SuppressWarnings("deprecation")
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The overlay type depends on the platform: TYPE_APPLICATION_OVERLAY from Android 8.0 on,
        // TYPE_PHONE before that.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // The window is full screen and translucent. Without FLAG_NOT_FOCUSABLE it can take focus,
        // which lets dispatchKeyEvent see the back key.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backgroundView = findViewById(R.id.swipe_background);
        angleLayout = findViewById(R.id.angle_layout);
        editToolsLayout = findViewById(R.id.edit_tools_layout);
        editFavoriteLayout = findViewById(R.id.edit_favorite_layout);
        backgroundView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public AngleLayout getAngleLayout() {
        return angleLayout;
    }

    public SwipeEditToolsEditDialog getEditToolsLayout() {
        return editToolsLayout;
    }

    public SwipeEditFavoriteDialog getEditFavoriteLayout() {
        return editFavoriteLayout;
    }

    public void showLeft() {
        show(AngleLayout.SIDE_LEFT);
    }

    public void showRight() {
        show(AngleLayout.SIDE_RIGHT);
    }

    /** Adds the window at once, the menu folded, so the slide can unfold it. */
    private void show(int side) {
        // The side is applied on every call, so a slide from the other edge while the window is
        // shown moves the menu there without adding the window again.
        angleLayout.setSide(side);
        if (!attached) {
            // Scale and alpha start at 0, so the slide's progress unfolds the menu and the dimming
            // from nothing.
            angleLayout.setAngleLayoutScale(0f);
            setSwipeBackgroundViewAlpha(0f);
            windowManager.addView(this, params);
            attached = true;
        }
    }

    public boolean isAttached() {
        return attached;
    }

    public boolean isIdle() {
        return !angleLayout.isAnimating();
    }

    public void setSwipeBackgroundViewAlpha(float alpha) {
        backgroundView.setAlpha(alpha);
    }

    public void dismiss() {
        editToolsLayout.setVisibility(GONE);
        editFavoriteLayout.setVisibility(GONE);
        // Edit state is cleared so the next show starts in normal state.
        angleLayout.getAngleView().setEditState(0);
        if (attached) {
            windowManager.removeView(this);
            attached = false;
        }
    }

    public void showEditTools() {
        editToolsLayout.setVisibility(VISIBLE);
    }

    public void hideEditTools() {
        editToolsLayout.setVisibility(GONE);
    }

    public void showEditFavorite() {
        editFavoriteLayout.setVisibility(VISIBLE);
    }

    public void hideEditFavorite() {
        editFavoriteLayout.setVisibility(GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key release dismisses; the key press goes on to normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
