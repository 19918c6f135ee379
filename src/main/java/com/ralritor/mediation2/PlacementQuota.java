/*
 * Copies daily cap, pacing interval and activation delay seconds from a Quota message. Hourly cap
 * and activation delay are read, but their values are discarded.
 */
package com.ralritor.mediation2;

import mediation.*;

public class PlacementQuota {
  public int dailyCap;
  public int pacingInterval;
  public int activationDelaySeconds;

  /**
   * Leaves all three limits at 0.
   */
  public PlacementQuota() {
  }

  public PlacementQuota(Blend$PlacementData.Quota placementQuota) {
    placementQuota.getHourlyCap();
    dailyCap = placementQuota.getDailyCap();
    pacingInterval = placementQuota.getPacingInterval();
    placementQuota.getActivationDelay();
    activationDelaySeconds = placementQuota.getActivationDelaySeconds();
  }
}
