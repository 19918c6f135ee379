/*
 * Runs an ad waterfall for one blend id and format. It fetches an ordered list of
 * WaterfallInstance through AdLoadTaskStarter and tries the entries one by one. For each entry it
 * builds an adapter from the matching SourcePair and loads it through a shared AdRequestManager.
 * Each failure is added to failures and advances currentIndex. When the list is used up or cannot
 * be fetched, listener.onPlacementsLoaded receives the failures; when the manager reports ready,
 * onReady passes the manager and failures to listener.onWaterfallReady.
 */
package com.ralritor.mediation2;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.selbelia.util.BlendLog;
import com.ralritor.analytics.EventParam;
import com.ralritor.adcore.AdExtra;
import com.ralritor.adcore.AdFailure;
import com.ralritor.adcore.AdSizeType;

import java.util.ArrayList;
import java.util.List;

/**
 * As the manager's WaterfallCallback, this class gets onReady and onFailed, which drive the
 * waterfall forward.
 */
public class BlendAdLoader implements AdRequestManager.WaterfallCallback {

  public final String blendId;

  public List<SourcePair> adSources;
  public Context context;
  public AdEventListener listener;

  /**
   * Index into priorities of the entry being tried; reset by loadAd and raised only in onFailed.
   */
  public int currentIndex;
  public AdSlotConfig placement;

  /**
   * Created at the first entry that has an adapter and ad id, then reused for later entries and
   * later loadAd calls. Its size argument is the priorities size at creation.
   */
  public AdRequestManager mediatedAd;
  public List<WaterfallInstance> priorities;
  /**
   * Numeric format compared with each SourcePair's format number; 0 makes loadAd return early.
   */
  public int format;
  public ViewGroup container;
  public AdSizeType adConfig;
  public AdExtra[] extras;

  /**
   * One AdInstanceInfo per failed step, replaced by a fresh list on each loadAd.
   */
  public List<AdInstanceInfo> failures = new ArrayList<>();

  public BlendAdLoader(Context context, String blendId, int format, ViewGroup container,
      AdSizeType adConfig, AdExtra[] extras) {
    this.context = context;
    this.blendId = blendId;
    this.format = format;
    this.container = container;
    this.adConfig = adConfig;
    this.extras = extras;
  }

  public void setAdSources(List<SourcePair> adSources) {
    this.adSources = adSources;
  }

  public void setPlacement(AdSlotConfig placement) {
    this.placement = placement;
  }

  public void setListener(AdEventListener listener) {
    this.listener = listener;
  }

  /**
   * setAdSources and setListener must be called first. A null adSources throws, and format 0
   * returns with no callback at all. Resetting currentIndex and failures starts the waterfall from
   * the first entry.
   */
  public void loadAd() {
    if (adSources == null) {
      throw new NullPointerException("adSourceWrappers supported is null");
    }
    if (format == 0) {
      BlendLog.w("loadAd: format is UNKNOWN");
      return;
    }
    currentIndex = 0;
    failures = new ArrayList<>();
    //获取优先级列表
    PriorityRequest priorityRequest = new PriorityRequest(blendId, format, new PriorityListener() {
      @Override public void onEvent(PriorityResponse priorityResponse) {
        priorities = priorityResponse.getPriorities();
        // A null or empty list counts as a failed fetch: one failure with an empty ad id is
        // reported and no entry is tried.
        if (priorities == null || priorities.size() == 0) {
          BlendLog.v(
              "priority load error:" + "mBlendId = " + blendId + "," + "priority" + " is null");
          Tracker.getInstance()
              .track("blend_get_waterfall_failed", new EventParam("blend_id", blendId),
                  new EventParam("format", format), new EventParam("error_msg", "priority is null"));
          failures.add(
              new AdInstanceInfo(blendId, "", 0, format,
                  "get waterfall failed." + "data is empty.", 0));
          listener.onPlacementsLoaded(failures);
          return;
        }
        Tracker.getInstance()
            .track("blend_get_waterfall_succeed", new EventParam("blend_id", blendId),
                new EventParam("format", format), new EventParam("source", 2));
        // currentIndex is 0 here, so the walk starts at the first entry.
        loadNextInstance();
      }

      @Override public void onError(String errorMsg) {
        BlendLog.v("priority load error:" + errorMsg);
        Tracker.getInstance()
            .track("blend_get_waterfall_failed", new EventParam("blend_id", blendId),
                new EventParam("format", format), new EventParam("error_msg", errorMsg));
        failures.add(
            new AdInstanceInfo(blendId, "", 0, format,
                "get waterfall failed.", 0));
        listener.onPlacementsLoaded(failures);
      }
    });

    new AdLoadTaskStarter(context, priorityRequest).start();
    Tracker.getInstance()
        .track("blend_get_waterfall", new EventParam("blend_id", blendId),
            new EventParam("format", format));
  }

  //加载实例
  private void loadNextInstance() {
    // Tries the entry at currentIndex. Every failure path goes through onFailed, which
    // advances the index and calls back here, so the list is walked until one loads or it runs
    // out.
    BlendLog.d("mediatedAd: load third ad");
    //所有实例都尝试过了，本次广告获取失败
    if (currentIndex >= priorities.size()) {
      // Reached once onFailed has pushed currentIndex past the last entry; failures then holds one
      // record per entry tried.
      BlendLog.d("mediatedAd: all instances tried.failed.");
      //通知结果
      listener.onPlacementsLoaded(failures);
      return;
    }
    Tracker.getInstance()
        .track("blend_single_ad_request_try", new EventParam("blend_id", blendId),
            new EventParam("format", format));
    WaterfallInstance instance = priorities.get(currentIndex);
    // A null entry is recorded with ad id "unknown" and code "-0001". placement must already be
    // set, since every failure path reads its tag and slot ids.
    if (instance == null) {
      onFailed(placement.getTag(), blendId, "unknown", "",
          "", new AdFailure("优先级表为null", "-0001"), placement.getSlotIds());
      return;
    }

    BlendLog.d("mediatedAd: trying " + instance);

    // A fresh adapter is built for each try and attached to the entry, so getParty below reflects
    // this lookup.
    AbstractThirdPartyAd adInstance = findAdInstance(instance);
    instance.setParty(adInstance);
    // A missing adapter or an empty ad id is a failure, and onFailed moves on to the next entry.
    if (instance.getParty() == null || TextUtils.isEmpty(instance.getAdId())) {
      onFailed(placement.getTag(), blendId, instance.getAdId(), "",
          "",
          new AdFailure("party not found or adId is empty", ""),
          placement.getSlotIds());
    } else {
      if (mediatedAd == null) {
        // Each event is tracked with blend id, request id, platform and format, then forwarded
        // when a listener is set. onAdOpened is tracked only.
        mediatedAd = new AdRequestManager(blendId, placement, priorities.size(), new AdEventListener() {

          // This and onPlacementsLoaded are only logged. The outer listener gets the waterfall
          // result from this class's onAdLoaded and onFailed.
          @Override public void onWaterfallReady(AdRequestManager manager,
              List<AdInstanceInfo> prePreAdInfos) {
            BlendLog.e("MediateAd onAdLoaded: SHOULD NOT show this log.");
          }

          @Override public void onAdClosed(AbstractThirdPartyAd ad) {
            Tracker.getInstance()
                .track("blend_single_ad_close", new EventParam("blend_id", blendId),
                    new EventParam("ad_id", ad.getRequestId()),
                    new EventParam("platform", ad.getPlatform()),
                    new EventParam("format", format));
            if (listener != null) {
              listener.onAdClosed(ad);
            }
          }

          @Override public void onAdClicked(AbstractThirdPartyAd ad) {
            Tracker.getInstance()
                .track("blend_single_ad_click", new EventParam("blend_id", blendId),
                    new EventParam("ad_id", ad.getRequestId()),
                    new EventParam("platform", ad.getPlatform()),
                    new EventParam("format", format));
            if (listener != null) {
              listener.onAdClicked(ad);
            }
          }

          @Override public void onAdImpression(AbstractThirdPartyAd ad) {
            Tracker.getInstance()
                .track("blend_single_ad_show", new EventParam("blend_id", blendId),
                    new EventParam("ad_id", ad.getRequestId()),
                    new EventParam("platform", ad.getPlatform()),
                    new EventParam("format", format));
            if (listener != null) {
              listener.onAdImpression(ad);
            }
          }

          @Override public void onAdOpened(AbstractThirdPartyAd ad) {
            Tracker.getInstance()
                .track("blend_single_ad_open", new EventParam("blend_id", blendId),
                    new EventParam("ad_id", ad.getRequestId()),
                    new EventParam("platform", ad.getPlatform()),
                    new EventParam("format", format));
          }

          @Override public void onAdFailed(AbstractThirdPartyAd ad) {
            if (listener != null) {
              listener.onAdFailed(ad);
            }
          }

          @Override public void onAdExpired(AbstractThirdPartyAd ad) {
            if (listener != null) {
              listener.onAdExpired(ad);
            }
          }

          @Override public void onAdLoaded(AbstractThirdPartyAd ad) {
            if (listener != null) {
              listener.onAdLoaded(ad);
            }
          }

          @Override public void onPlacementsLoaded(List<AdInstanceInfo> missingMediatedPlacements) {
            BlendLog.e("MediateAd onAdError: SHOULD NOT show this log.");
          }
        }, this);
      }

      // The outcome arrives later through onReady or onFailed, and the try is tracked after the
      // load call.
      mediatedAd.loadAd(context, instance.getAdId(), instance.getParty());
      Tracker.getInstance()
          .track("blend_single_ad_request", new EventParam("blend_id", blendId),
              new EventParam("ad_id", instance.getAdId()), new EventParam("platform",
                  instance.getParty() == null ? "unknown" : instance.getParty().getPlatform()),
              new EventParam("format", format));
    }
  }

  /**
   * Builds a new adapter for the first source whose platform number matches the instance and whose
   * format number equals format. Container, size and extras are set only on a non-null
   * adapter. The result is null when nothing matches or the factory gives null.
   */
  private AbstractThirdPartyAd findAdInstance(WaterfallInstance instance) {
    // Example: for instance platform 3 and format 2, sources [(3,1),(3,2)] pick the second. The
    // first match ends the search even when its factory returns null.
    for (SourcePair adSourceWrapper : adSources) {
      if (adSourceWrapper.source.getNumber() == instance.getPlatform()
          && adSourceWrapper.format.getNumber() == format) {
        AbstractThirdPartyAd ad = AdSourceFactory.createAdapter(adSourceWrapper);
        if (null != ad) {
          ad.setAdContainer(container);
          ad.setAdSizeType(adConfig);
          ad.setAdOptions(extras);
        }
        return ad;
      }
    }
    //如果adSources为空，结果就是null
    return null;
  }

  /**
   * A ready manager with no best ad is still tracked as success, with "unknown" ad id and
   * platform.
   */
  @Override public void onReady(AdRequestManager manager) {
    AbstractThirdPartyAd bestAd = manager.getBestAd();
    if (null == bestAd) {
      Tracker.getInstance()
          .track("blend_ad_request_succeed", new EventParam("blend_id", blendId),
              new EventParam("ad_id", "unknown"), new EventParam("format", format),
              new EventParam("platform", "unknown"));
    } else {
      Tracker.getInstance()
          .track("blend_ad_request_succeed", new EventParam("blend_id", blendId),
              new EventParam("ad_id", bestAd.getRequestId()), new EventParam("format", format),
              new EventParam("platform", bestAd.getPlatform()));
    }
    if (listener != null) {
      listener.onWaterfallReady(manager, failures);
    }
  }

  /**
   * Example with three entries: two failures move currentIndex 0 to 1 to 2, and the third loading
   * triggers onReady with two recorded failures. If all three fail, the index reaches 3 and
   * onPlacementsLoaded gets three records. srcId and adtypes are not read here.
   */
  @Override
  public void onFailed(String srcId, String blendId, String adId, String platform,
      String adFormat, AdFailure error, int... adtypes) {
    BlendLog.w("mediateAd load failed(" + ((error == null) ? " unknown error" : error.getMessage())
        + "), try next one.");
    failures.add(new AdInstanceInfo(blendId, adId, adFormat, platform,
        (error == null) ? " unknown error" : error.getMessage(), 0));

    Tracker.getInstance()
        .track("blend_single_ad_error", new EventParam("blend_id", this.blendId),
            new EventParam("ad_id", adId),
            new EventParam("platform", platform), new EventParam("format", format),
            new EventParam("error_msg", (null != error) ? error.getMessage() : " unknown error"));

    // The increment must come before the recursive call, or the same entry would be retried
    // endlessly.
    currentIndex++;
    loadNextInstance();
  }
}
