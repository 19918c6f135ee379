/*
 * Holds one placement's id, format number and quota, either filled from a Blend$PlacementData or
 * left empty.
 */
package com.ralritor.mediation2;

import mediation.Blend$PlacementData;

/** One placement of the stored strategy (saved as JSON): its id and its quota. */
public class PlacementInfo {
    public String id;
    public int format;
    public PlacementQuota quota;

    public PlacementInfo() {
    }

    public PlacementInfo(Blend$PlacementData data) {
        this.id = data.getId();
        this.format = data.getAdForamtValue();
        // A message without a quota still gets an empty PlacementQuota, so quota is never null
        // after this constructor.
        this.quota = data.hasQuota() ? new PlacementQuota(data.getQuota()) : new PlacementQuota();
    }

    public String getId() {
        return id;
    }

    public PlacementQuota getQuota() {
        return quota == null ? new PlacementQuota() : quota;
    }
}
