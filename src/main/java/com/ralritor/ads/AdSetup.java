/*
 * Start-up runs in two stages. SdkCore.init takes the key and server address, then
 * AdInitializer.initSdk reports back through a Callback, and only there is AdRequestLib
 * initialized. That is the flag isStarted reads. ScreenAds checks that flag, reads placement ids
 * through placement, and passes nativeViewIds with every native load.
 */
package com.ralritor.ads;

import android.app.Application;

import com.ralritor.adcore.NativeAdViewIds;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.mediation2.AdInitializer;
import com.ralritor.mediation2.AdRequestLib;
import com.ralritor.mediation2.Callback;
import com.ralritor.mediation2.SdkCore;

import xyz.essential.base.ImpConfig;

/**
 * Starts the ad-mediation SDK from the app's settings (AppSettings): the mediation server's host
 * and port, the app's key there, and the placement ids the screens load. Without an app key the
 * SDK is not started and the screens show no ads.
 */
public final class AdSetup {
    public static final String KEY_SERVER_HOST = "ad_server_host";
    public static final String KEY_SERVER_PORT = "ad_server_port";
    public static final String KEY_APP_KEY = "ad_app_key";
    public static final String KEY_NATIVE_PLACEMENT = "ad_placement_native";
    public static final String KEY_INTERSTITIAL_PLACEMENT = "ad_placement_interstitial";

    private AdSetup() {
    }

    /** Called once at app start; returns at once, the SDK starts in the background. */
    public static void init(final Application app) {
        AppSettings settings = AppSettings.getInstance();
        final String appKey = settings.getString(KEY_APP_KEY, "");
        // An absent key reads as the default "" and ends start-up here, before any SDK call.
        if (appKey.isEmpty()) {
            return;
        }
        String host = settings.getString(KEY_SERVER_HOST, "127.0.0.1");
        // The port is stored as a long and narrowed to int; an absent port gives 0.
        int port = (int) settings.getLong(KEY_SERVER_PORT, 0);
        SdkCore.getInstance().init(app, appKey, false, new ImpConfig(host, port));
        // AdRequestLib is initialized only inside this callback, so loads gated on isStarted wait
        // until the SDK's own start-up has finished.
        AdInitializer.getInstance().initSdk(new Callback() {
            @Override
            public void onResult() {
                AdRequestLib.getInstance().init(app, appKey, false);
            }
        });
    }

    public static boolean isStarted() {
        return AdRequestLib.getInstance().initialized;
    }

    /** The placement id kept under the key, or "" when the app has none. */
    public static String placement(String key) {
        return AppSettings.getInstance().getString(key, "");
    }

    /** The app's native ad layout (R.layout.ad_native_layout) and its views. */
    public static NativeAdViewIds nativeViewIds() {
        return new NativeAdViewIds(R.layout.ad_native_layout, R.id.ad_choices_container, R.id.ad_icon,
                R.id.ad_title, R.id.ad_media, R.id.ad_social_context, R.id.ad_body,
                R.id.ad_sponsored_label, R.id.ad_call_to_action);
    }
}
