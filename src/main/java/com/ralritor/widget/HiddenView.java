package com.ralritor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view that never draws anything and makes itself invisible when created visible.
 */
@Deprecated
public class HiddenView extends View {

    /**
     * Initializes a newly created {@link View} object with a {@code Context} object and an attribute set
     * retrieved from an XML layout file.
     *
     * @param context Valid {@code Context} object for this view.
     * @param attrs   An attribute set which can contain attributes
     *                of the xml layout file.
     */
    @Deprecated
    public HiddenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only VISIBLE is changed, so a GONE set in XML stays GONE and takes no layout space.
        // INVISIBLE still keeps the view's measured space.
        if (getVisibility() == VISIBLE) {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Initializes a newly created {@link View} object with a {@code Context} object and an attribute set
     * retrieved from an XML layout file.
     *
     * @param context Valid {@code Context} object for this view.
     * @param attrs   An attribute set which can contain attributes
     *                of the xml layout file.
     */
    @Deprecated
    public HiddenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Initializes a newly created {@link View} object with a {@code Context} object.
     *
     * @param context Valid {@code Context} object for this view.
     */
    @Deprecated
    public HiddenView(@NonNull Context context) {
        this(context, null);
    }

    @Deprecated
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view measures to its suggested minimum (background or min size), limited by the
        // parent's spec. The call binds to the static resolveSize below, which hides
        // View.resolveSize inside this class.
        setMeasuredDimension(
                resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec)
        );
    }

    /**
     * For example, with size 50: UNSPECIFIED gives 50, AT_MOST 30 gives 30, AT_MOST 80 gives 50,
     * and EXACTLY 100 gives 100.
     */
    public static int resolveSize(int size, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Any mode not listed falls through, and size is returned unchanged.
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                // Parent says we can be as big as we want. Just don't be smaller
                // than min size, and don't worry about max size.
                break;

            case MeasureSpec.AT_MOST:
                // Parent says we can be as big as we want, up to specSize.
                // Don't be larger than specSize.
                size = Math.min(size, specSize);
                break;

            case MeasureSpec.EXACTLY:
                // No choice. Do what we are told.
                size = specSize;
                break;
        }

        return size;
    }

    /**
     * Draws nothing.
     *
     * @param canvas Canvas object .
     */
    @Deprecated
    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
    }
}
