/*
 * Common face of one network's ad: its load state, the raw network object and two names; show does
 * nothing unless an implementation overrides it.
 */
package com.ralritor.platform;

/** One network's loaded ad as the mediation layer sees it. */
public interface PlatformAd {
    boolean isLoaded();

    Object getAdObject();

    /** Network name, e.g. "facebook". */
    String getPlatform();

    /** Format name, e.g. "banner". */
    String getAdType();

    /** Shows a full-screen ad; banners and natives are placed in their container when loaded. */
    default void show() {
    }
}
