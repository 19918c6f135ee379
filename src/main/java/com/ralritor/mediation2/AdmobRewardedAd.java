/*
 * Rewarded-video ad for platform "admob". It creates its adapter through AdmobLoader on the first
 * load and forwards load, readiness, show and destroy to it. When no adapter can be made, load
 * calls failNoJar and stops.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdProvider;
import com.ralritor.adcore.RewardedConfig;

public class AdmobRewardedAd extends AbstractThirdPartyAd implements RewardedConfig {
  public AdProvider adapter;

  @Override public void load(Context context, String adSourceId) {
    super.load(context, adSourceId);
    // The adapter is kept across loads, so it is built only once per object unless creation keeps
    // returning null.
    if (adapter == null) {
      adapter = AdmobLoader.createRewardedAdapter(this);
    }
    if (adapter == null) {
      failNoJar();
      return;
    }
    adapter.loadRewarded(context, adSourceId, this, AdRequestLib.getInstance().isDebug());
  }

  @Override public boolean isLoaded() {
    // Readiness depends only on the adapter here; the Mopub classes also require super.isLoaded.
    return (null != adapter && adapter.isLoaded());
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
    return "admob";
  }

  @Override public String getAdType() {
    return "rewarded_video";
  }
}
