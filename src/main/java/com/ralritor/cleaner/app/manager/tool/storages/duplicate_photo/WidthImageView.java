/*
 * Image view that always measures as a square. Its height constraint is replaced with its width
 * constraint, and each constructor only forwards to ImageView.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

public class WidthImageView extends ImageView {
    // Uses the width spec for both dimensions so the view stays square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The real height spec is ignored. For example, an EXACTLY 120px width spec also becomes
        // the height spec, so the view measures 120x120.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public WidthImageView(Context context) {
        super(context);
    }

    public WidthImageView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WidthImageView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * This constructor, which takes a default style resource, exists only on API 21 and later.
     */
    @RequiresApi(api = 21)
    public WidthImageView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
