/*
 * Sets up the Audience Network SDK and hands back ad-format adapters behind the shared AdProvider
 * type. init returns early when the SDK already reports itself initialized; otherwise it starts
 * initialization with a listener that logs through BlendLog. The factory methods only construct
 * adapters, and only the banner adapter receives its config.
 */
package com.selbelia.link;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.selbelia.util.BlendLog;
import com.ralritor.ads.FacebookBannerAdapter;
import com.ralritor.ads.FacebookInterstitialAdapter;
import com.ralritor.ads.FacebookNativeAdapter;
import com.ralritor.ads.FacebookRewardedAdapter;
import com.ralritor.adcore.AdConfig;
import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.InterstitialConfig;
import com.ralritor.adcore.RewardedConfig;

public class FacebookLink {



    public static void init(Context context, boolean isLogDebug) {
        // This guard lets init be called from several entry points without starting SDK
        // initialization twice.
        if (AudienceNetworkAds.isInitialized(context)) {
            BlendLog.d("FacebookLink already init");
            return;
        }

        AudienceNetworkAds.buildInitSettings(context)
                .withInitListener(new AudienceNetworkAds.InitListener() {
                    @Override
                    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                        BlendLog.d("FacebookLink init succeed.");
                    }
                })
                .initialize();

        // Logged right after initialize() is called, independent of when the listener's success
        // message arrives.
        BlendLog.d("FacebookLink init");
    }

    public static AdProvider initBanner(final AdConfig config) {

        return new FacebookBannerAdapter(config);
    }



    public static AdProvider initInterstitial(final InterstitialConfig config) {
        return new FacebookInterstitialAdapter();
    }

    public static AdProvider initNative() {
        return new FacebookNativeAdapter();
    }


    public static AdProvider initRewardedVideo(final RewardedConfig config) {
        return new FacebookRewardedAdapter();
    }

}
