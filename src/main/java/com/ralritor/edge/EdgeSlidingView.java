/*
 * Turns a thin overlay strip at a bottom screen corner into a swipe trigger. The caller sets the
 * listener and bounds, show adds the window, remove takes it off, and updateLayout pushes new
 * bounds to a shown window. onTouchEvent follows one gesture from down to up and measures the
 * distance from the corner through distance.
 */
package com.ralritor.edge;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * An invisible strip in its own overlay window at a bottom corner. A slide away from the edge
 * opens Quick Swipe: onSlideFromLeft/Right once the finger passes the touch slop, then the
 * progress, and on release whether the slide went far enough to open by itself.
 */
public class EdgeSlidingView extends View {

    public static final int SIDE_LEFT = 1;
    public static final int SIDE_RIGHT = 2;

    public interface OnEdgeSlidingListener {
        void onSlideFromRight();

        void onSlideFromLeft();

        void onSlideProgress(float percentage);

        void onSlideFinished(View view, boolean auto);
    }

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private OnEdgeSlidingListener listener;
    private int side = SIDE_LEFT;
    /**
     * Stays true while the view is in the window manager. It guards against adding or removing
     * twice, which would throw.
     */
    private boolean added;
    /**
     * Set once the gesture passes the touch slop. Progress and finish are reported only after
     * that.
     */
    private boolean sliding;
    private float downX;
    private float downY;
    private final int touchSlop;
    /**
     * This is 120 dp in pixels, e.g. 360 px at density 3. Progress is full there, and a release at
     * half of it, 180 px, counts as auto.
     */
    private final float slideRange;

    @SuppressWarnings("deprecation")
    public EdgeSlidingView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // From Android O on, overlay windows need TYPE_APPLICATION_OVERLAY. Older releases use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // The size starts at 0 by 0, so setEdgeBounds must run before show. The window is not
        // focusable, so keys and the keyboard stay with the app below.
        params = new WindowManager.LayoutParams(0, 0, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        slideRange = 120 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnEdgeSlidingListener(OnEdgeSlidingListener listener) {
        this.listener = listener;
    }

    /** Side 1 is the left edge, 2 the right; the strip sits at that bottom corner. */
    public void setEdgeBounds(int side, int x, int y, int width, int height) {
        this.side = side;
        // With right gravity, params.x counts from the right edge, so the same x places the strip
        // at mirrored spots in either corner.
        params.gravity = Gravity.BOTTOM | (side == SIDE_RIGHT ? Gravity.RIGHT : Gravity.LEFT);
        params.x = x;
        params.y = y;
        params.width = width;
        params.height = height;
    }

    public void updateLayout() {
        if (added) {
            windowManager.updateViewLayout(this, params);
        }
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void show() {
        if (!added) {
            windowManager.addView(this, params);
            added = true;
        }
    }

    public void remove() {
        if (added) {
            windowManager.removeView(this);
            added = false;
        }
    }

    public int getSide() {
        return side;
    }

    /** How far the finger went away from the corner, in pixels. */
    private float distance(MotionEvent event) {
        // Only motion away from the corner and upward counts, because negative parts are clamped
        // to 0. E.g. on the left side, 30 px right and 40 px up gives 50 px, and moving back
        // toward the edge gives 0.
        float dx = side == SIDE_RIGHT ? downX - event.getRawX() : event.getRawX() - downX;
        float dy = downY - event.getRawY();
        return (float) Math.hypot(Math.max(0, dx), Math.max(0, dy));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                sliding = false;
                // DOWN must be consumed for the MOVE and UP events that follow to arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = distance(event);
                // The side callback fires once per gesture, on the first move past the slop.
                if (!sliding && moved > touchSlop) {
                    sliding = true;
                    if (side == SIDE_RIGHT) {
                        listener.onSlideFromRight();
                    } else {
                        listener.onSlideFromLeft();
                    }
                }
                if (sliding) {
                    listener.onSlideProgress(Math.min(1f, moved / slideRange));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    // The distance is measured again at release, so sliding back toward the corner
                    // before lifting can turn auto off. A CANCEL is handled the same way as a
                    // release.
                    listener.onSlideFinished(this, distance(event) >= slideRange / 2);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
