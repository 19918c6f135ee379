/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        // The ad and layout are ignored, so this stays an empty frame; the real view shows the
        // AdChoices icon.
        super(context);
    }
}
