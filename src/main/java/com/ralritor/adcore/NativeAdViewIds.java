/*
 * Holds Android resource ids: one layout plus the ids of the views inside it that an adapter fills
 * when it builds a native ad view. Being an AdExtra, it travels in the extras array of a load
 * request, where an adapter can find it among other options.
 */
package com.ralritor.adcore;

/**
 * The caller's native ad layout (its root a NativeAdLayout) and the ids of the views an adapter
 * fills.
 */
public class NativeAdViewIds implements AdExtra {
    private final int layoutId;
    private final int adChoicesContainerId;
    private final int iconId;
    private final int titleId;
    private final int mediaId;
    private final int socialContextId;
    private final int bodyId;
    private final int sponsoredLabelId;
    private final int callToActionId;
    /**
     * The views that respond to clicks. When the constructor gets no trailing ids this is an empty
     * array, never null, because Java builds an empty array for a missing varargs.
     */
    private final int[] clickableIds;

    public NativeAdViewIds(int layoutId, int adChoicesContainerId, int iconId, int titleId, int mediaId,
                           int socialContextId, int bodyId, int sponsoredLabelId, int callToActionId,
                           int... clickableIds) {
        this.layoutId = layoutId;
        this.adChoicesContainerId = adChoicesContainerId;
        this.iconId = iconId;
        this.titleId = titleId;
        this.mediaId = mediaId;
        this.socialContextId = socialContextId;
        this.bodyId = bodyId;
        this.sponsoredLabelId = sponsoredLabelId;
        this.callToActionId = callToActionId;
        // The array is stored as given, so a caller that passes its own array and later changes it
        // changes these ids too.
        this.clickableIds = clickableIds;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getAdChoicesContainerId() {
        return adChoicesContainerId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getMediaId() {
        return mediaId;
    }

    public int getSocialContextId() {
        return socialContextId;
    }

    public int getBodyId() {
        return bodyId;
    }

    public int getSponsoredLabelId() {
        return sponsoredLabelId;
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    /**
     * Returns the stored array itself, so writes by the caller change this object.
     */
    public int[] getClickableIds() {
        return clickableIds;
    }
}
