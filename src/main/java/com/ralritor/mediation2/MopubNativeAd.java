/*
 * Native ad for platform "mopub". It creates its adapter through MopubLoader on the first load and
 * passes the adapter the container and options set on the base class. There is no show override
 * here.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.ralritor.adcore.AdProvider;

public class MopubNativeAd extends AbstractThirdPartyAd {
  public AdProvider adapter;

  @Override public void load(Context context, String adSourceId) {
    super.load(context, adSourceId);
    if (adapter == null) {
      adapter = MopubLoader.createNativeAdapter();
    }
    // With no adapter available, failNoJar reports the failure and loading stops.
    if (adapter == null) {
      failNoJar();
      return;
    }
    adapter.loadNative(context, adSourceId, getAdContainer(), getAdOptions(), this,
        AdRequestLib.getInstance().isDebug());
  }

  @Override public boolean isLoaded() {
    // All three must hold: an adapter exists, the base class counts as loaded, and the adapter
    // reports loaded.
    return null != adapter && super.isLoaded() && adapter.isLoaded();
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
    return "native";
  }
}
