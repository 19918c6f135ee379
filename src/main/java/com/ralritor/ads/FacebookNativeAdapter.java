/*
 * Native adapter: loadNative records the placement id and posts a NativeLoadTask, and isLoaded and
 * destroy read the stored NativeAd. buildNativeView inflates the caller's layout, fills it from
 * the ad, adds the ad-choices view and registers clickable views; the static renderNativeView is
 * its entry point. selectNativeResources picks the layout description out of the extras passed to
 * loadNative.
 */
package com.ralritor.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.ralritor.adcore.AdCallback;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.adcore.AdExtra;
import com.ralritor.adcore.NativeAdViewIds;

import java.util.ArrayList;

/**
 * Native adapter. NativeLoadTask loads the ad, and NativeLoadListener renders it into the layout
 * given by a NativeAdViewIds extra.
 */
public class FacebookNativeAdapter extends BaseAdapter {
    public NativeAd nativeAd;


    @Override
    public void loadNative(final Context context,
                           final String placementId,
                           final ViewGroup viewGroup,
                           final AdExtra[] extras, final AdCallback callback,
                           final boolean testMode) {
        this.placementId = placementId;
        AdExecutor.runOnMainThread(new NativeLoadTask(this, testMode, context, placementId, callback, extras, viewGroup));

    }

    @Override
    public void onViewAttached(ViewGroup viewGroup, View view, AdCallback adCallback) {

    }

    @Override
    public boolean isLoaded() {
        // True only while an ad is stored, loaded and not invalidated.
        return nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated();
    }

    @Override
    public void destroy() {
        AdAdapterCache.getInstance().remove(placementId);
        if (nativeAd != null) {
            AdExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The views registered for interaction are released before the ad is
                    // destroyed; the runnable reads nativeAd when it runs.
                    nativeAd.unregisterView();
                    nativeAd.destroy();
                }
            });
        }
    }

    private View buildNativeView(Context context, NativeAd ad, NativeAdViewIds resources) {
        // Returns null while the stored nativeAd field is invalidated or not loaded, so the caller
        // gets no view to add.
        if (nativeAd.isAdInvalidated() || !nativeAd.isAdLoaded())
            return null;

        // Releases any earlier registration before the ad is bound to the new layout.
        ad.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; the layout root must be a NativeAdLayout or the cast throws.
        NativeAdLayout adView = (NativeAdLayout) inflater.inflate(resources.getLayoutId(), null);

        // The ad-choices container and the title, body, social-context, sponsored-label and
        // call-to-action ids must exist in the layout, since their views are used without a null
        // check.
        ViewGroup adChoicesContainer = adView.findViewById(resources.getAdChoicesContainerId());
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, adView);
        adChoicesContainer.removeAllViews();
        // Index 0 puts the ad-choices view first in its container.
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(resources.getIconId());
        TextView nativeAdTitle = adView.findViewById(resources.getTitleId());
        MediaView nativeAdMedia = adView.findViewById(resources.getMediaId());
        TextView nativeAdSocialContext = adView.findViewById(resources.getSocialContextId());
        TextView nativeAdBody = adView.findViewById(resources.getBodyId());
        TextView sponsoredLabel = adView.findViewById(resources.getSponsoredLabelId());
        View nativeAdCallToAction = adView.findViewById(resources.getCallToActionId());

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        if (nativeAdCallToAction instanceof TextView)
            ((TextView) nativeAdCallToAction).setText(ad.getAdCallToAction());

        sponsoredLabel.setText(ad.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Extra clickable ids are optional: a null array adds none, and ids not found in the
        // layout are skipped.
        int[] extraClicks = resources.getClickableIds();
        if (null != extraClicks) {
            for (int i : extraClicks) {
                View view = adView.findViewById(i);
                if (null != view) clickableViews.add(view);
            }
        }
        // The media and icon views go to the SDK together with the clickable list, with the whole
        // adView as the registered root.
        ad.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        return adView;

    }

    // static
    public static View renderNativeView(FacebookNativeAdapter adapter, Context context, NativeAd nativeAd, NativeAdViewIds resources) {
        return adapter.buildNativeView(context, nativeAd, resources);
    }

    public static NativeAd getNativeAd(FacebookNativeAdapter adapter) {
        return adapter.nativeAd;
    }

    public static NativeAd setNativeAd(FacebookNativeAdapter adapter, NativeAd nativeAd) {
        adapter.nativeAd = nativeAd;
        return adapter.nativeAd;
    }

    public static NativeAdViewIds findNativeResources(FacebookNativeAdapter adapter, AdExtra[] extras) {
        return adapter.selectNativeResources(extras);
    }

    private NativeAdViewIds selectNativeResources(AdExtra[] extras) {
        // Null or empty extras give null. Otherwise the first NativeAdViewIds in array order is
        // returned, or null if there is none.
        if (null == extras || extras.length == 0) return null;
        for (AdExtra extra : extras) {
            if (extra instanceof NativeAdViewIds) {
                return (NativeAdViewIds) extra;
            }
        }
        return null;
    }

    public static String getPlacementId(FacebookNativeAdapter adapter) {
        return adapter.placementId;
    }

    public static String getPlacementIdForLog(FacebookNativeAdapter adapter) {
        return adapter.placementId;
    }

}
