/*
 * Starts a picture request tied to the given context; each call returns a new, empty builder.
 */
package com.ralritor.image;

import android.content.Context;

/**
 * Loads pictures from files into ImageViews, through Glide.
 */
public class ImageLoader {

    public static ImageRequestBuilder with(Context context) {
        return new ImageRequestBuilder(context);
    }
}
