/*
 * Makes a TextureView measure itself to a set width-to-height ratio that fits inside the space its
 * parent offers. setAspectRatio stores the ratio and requests a new layout. onMeasure then shrinks
 * one side so the other fills the offered size. While either ratio part is zero, it keeps the
 * offered size as is.
 */
package com.ralritor.applock.camera2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView可以自适应预览尺寸
 */
public class AutoFitTextureView extends TextureView {

    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置宽高比
     *
     * @param width  相对宽度
     * @param height 相对高度
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // With 1080x1920 offered and a 4:3 ratio, 1920*4/3 = 2560 exceeds 1080, so the view
            // becomes 1080 wide by 1080*3/4 = 810 high.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }

}
