/*
 * Reaches the Facebook link class through reflection. initSdk calls its static init with a context
 * and a debug flag, and four factories each obtain an AdProvider for one ad format, returning null
 * on any caught failure. No state is kept, so each call repeats the class and method lookup.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.selbelia.util.BlendLog;
import com.ralritor.adcore.AdConfig;
import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.InterstitialConfig;
import com.ralritor.adcore.RewardedConfig;

import java.lang.reflect.Method;

/**
 * Same reflective pattern against com.selbelia.link.FacebookLink. Every failure is logged and
 * swallowed.
 */
public class FacebookLoader {

    /**
     * Returns nothing, so a caller cannot tell whether initialisation ran; a failure shows only in
     * the log.
     */
    public static void initSdk(Context ctx, boolean isDebug) {
        try {
            Class<?> cls = Class.forName("com.selbelia.link.FacebookLink");
            // The second parameter is matched as the primitive boolean.class, so a target declared
            // with Boolean would not be found. The boxed isDebug handed to invoke is unboxed to
            // fit.
            Method method = cls.getDeclaredMethod("init", Context.class, boolean.class);
            method.setAccessible(true);
            method.invoke(null, ctx, isDebug);
        } catch (Exception e) {
            BlendLog.e("facebook send, init", e);
        }
    }

    /**
     * Unlike the other three factories, the native factory takes no config and invokes the target
     * with no arguments.
     */
    public static AdProvider createNativeAdapter() {
        AdProvider adapter = null;
        try {
            Class<?> cls = Class.forName("com.selbelia.link.FacebookLink");
            Method method = cls.getDeclaredMethod("initNative");
            method.setAccessible(true);
            adapter = (AdProvider) method.invoke(null);
        } catch (Exception e) {
            BlendLog.e("facebook send, init native", e);
        }
        return adapter;
    }

    public static AdProvider createInterstitialAdapter(InterstitialConfig instance) {
        AdProvider adapter = null;
        try {
            Class<?> cls = Class.forName("com.selbelia.link.FacebookLink");
            Method method = cls.getDeclaredMethod("initInterstitial", InterstitialConfig.class);
            method.setAccessible(true);
            // A ClassCastException from an unexpected return type is caught here too, so the
            // method yields null rather than throwing.
            adapter = (AdProvider) method.invoke(null, instance);
        } catch (Exception e) {
            BlendLog.e("facebook send, init interstitial", e);
        }
        return adapter;
    }

    public static AdProvider createBannerAdapter(AdConfig instance) {
        AdProvider adapter = null;
        try {
            Class<?> cls = Class.forName("com.selbelia.link.FacebookLink");
            Method method = cls.getDeclaredMethod("initBanner", AdConfig.class);
            method.setAccessible(true);
            adapter = (AdProvider) method.invoke(null, instance);
        } catch (Exception e) {
            BlendLog.e("facebook send, init banner", e);
        }
        return adapter;
    }

    public static AdProvider createRewardedAdapter(RewardedConfig instance) {
        AdProvider adapter = null;
        try {
            Class<?> cls = Class.forName("com.selbelia.link.FacebookLink");
            Method method = cls.getDeclaredMethod("initRewardedVideo", RewardedConfig.class);
            method.setAccessible(true);
            adapter = (AdProvider) method.invoke(null, instance);
        } catch (Exception e) {
            BlendLog.e("facebook send, init rewarded video", e);
        }
        return adapter;
    }

}
