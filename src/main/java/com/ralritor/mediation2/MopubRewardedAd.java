/*
 * Rewarded-video ad for platform "mopub". It creates its adapter through MopubLoader on the first
 * load and forwards load, show and destroy to it. When no adapter can be made, load calls
 * failNoJar and stops.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.RewardedConfig;

public class MopubRewardedAd extends AbstractThirdPartyAd implements RewardedConfig {
  public AdProvider adapter;

  @Override public void load(Context context, String adSourceId) {
    super.load(context, adSourceId);
    if (adapter == null) {
      adapter = MopubLoader.createRewardedAdapter(this);
    }
    if (adapter == null) {
      failNoJar();
      return;
    }
    adapter.loadRewarded(context, adSourceId, this, AdRequestLib.getInstance().isDebug());
  }

  @Override public boolean isLoaded() {
    // Unlike AdmobRewardedAd, readiness here also requires the base class to count as loaded.
    return null != adapter && super.isLoaded() && adapter.isLoaded();
  }

  @Override public void show() {
    // show before a successful adapter creation does nothing.
    if (adapter != null) {
      adapter.show(this);
    }
  }

  @Override public void destroy() {
    if (null != adapter) {
      adapter.destroy();
    }
    super.destroy();
  }

  @Override public String getPlatform() {
    return "mopub";
  }

  @Override public String getAdType() {
    return "rewarded_video";
  }
}
