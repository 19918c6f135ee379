/*
 * Creates Admob AdProvider instances by calling static factory methods of a separately linked
 * class through reflection, one method per ad format. Each call repeats the same lookup: load the
 * class by name, find the method by exact name and parameter types, open access, invoke with a
 * null receiver, and cast the result.
 */
package com.ralritor.mediation2;

import com.selbelia.util.BlendLog;
import com.ralritor.adcore.AdConfig;
import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.InterstitialConfig;
import com.ralritor.adcore.RewardedConfig;

import java.lang.reflect.Method;

/**
 * Builds Admob providers by reflection on com.selbelia.link.AdmobLink, so this class compiles without
 * it. Every factory returns null when the class, method or call fails; the exception is only
 * logged, so callers must check for null.
 */
public class AdmobLoader {

    public static AdProvider createNativeAdapter() {
        AdProvider adapter = null;
        try {
            Class<?> cls = Class.forName("com.selbelia.link.AdmobLink");
            // getDeclaredMethod sees only methods declared on the class itself, not inherited
            // ones, and it needs an exact parameter-type match.
            Method method = cls.getDeclaredMethod("initAdvancedNative");
            method.setAccessible(true);
            // A null receiver suits a static method only. If the target is an instance method, the
            // call fails, the exception is caught, and the result stays null.
            adapter = (AdProvider) method.invoke(null);
        } catch (Exception e) {
            BlendLog.e("admob send, init native", e);
        }
        return adapter;
    }

    public static AdProvider createInterstitialAdapter(InterstitialConfig instance) {
        AdProvider adapter = null;
        try {
            Class<?> cls = Class.forName("com.selbelia.link.AdmobLink");
            Method method = cls.getDeclaredMethod("initInterstitial", InterstitialConfig.class);
            method.setAccessible(true);
            // An exception thrown inside the invoked method arrives wrapped in
            // InvocationTargetException and is caught like any other. A returned object that is
            // not an AdProvider fails the cast and also ends as null.
            adapter = (AdProvider) method.invoke(null, instance);
        } catch (Exception e) {
            BlendLog.e("admob send, init interstitial", e);
        }
        return adapter;
    }

    public static AdProvider createBannerAdapter(AdConfig instance) {
        AdProvider adapter = null;
        try {
            Class<?> cls = Class.forName("com.selbelia.link.AdmobLink");
            Method method = cls.getDeclaredMethod("initBanner", AdConfig.class);
            method.setAccessible(true);
            adapter = (AdProvider) method.invoke(null, instance);
        } catch (Exception e) {
            BlendLog.e("admob send, init banner", e);
        }
        return adapter;
    }

    public static AdProvider createRewardedAdapter(RewardedConfig instance) {
        AdProvider adapter = null;
        try {
            Class<?> cls = Class.forName("com.selbelia.link.AdmobLink");
            Method method = cls.getDeclaredMethod("initRewardedVideo", RewardedConfig.class);
            method.setAccessible(true);
            adapter = (AdProvider) method.invoke(null, instance);
        } catch (Exception e) {
            BlendLog.e("admob send, init rewarded video", e);
        }
        return adapter;
    }

}
