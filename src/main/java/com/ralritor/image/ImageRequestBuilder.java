/*
 * Collects a path and a crop choice and hands both to Glide only when into runs; load and
 * applyDefaultOptions just record state, can be called in any order, and a repeated load keeps the
 * last path.
 */
package com.ralritor.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * One picture request: load(path), optionally applyDefaultOptions(), then into(view).
 */
public class ImageRequestBuilder {

    private final Context context;
    private String path;
    private boolean defaultOptions;

    ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder load(String path) {
        this.path = path;
        return this;
    }

    /**
     * Thumbnail look: the picture is cropped to fill the view.
     */
    public ImageRequestBuilder applyDefaultOptions() {
        this.defaultOptions = true;
        return this;
    }

    public void into(ImageView imageView) {
        // The Glide request is built here, so nothing is loaded before into is called.
        RequestBuilder<Drawable> request = Glide.with(context).load(path);
        if (defaultOptions) {
            // centerCropTransform scales the picture to fill the view and crops what overflows.
            request = request.apply(RequestOptions.centerCropTransform());
        }
        request.into(imageView);
    }
}
