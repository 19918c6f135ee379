/*
 * Holds the placement list built from the strategy response.
 */
package com.ralritor.mediation2;

import java.util.ArrayList;
import java.util.List;

public class PlacementStrategy {
    public List<PlacementInfo> placements;

    public PlacementStrategy() {
        setTimestamp(System.currentTimeMillis());
    }

    public void setPlacements(List<PlacementInfo> placements) {
        this.placements = placements;
    }

    /**
     * A null list yields a fresh empty list, so callers can iterate without a null check, but
     * anything they add to it is not kept.
     */
    public List<PlacementInfo> getPlacements() {
        if (placements == null) {
            return new ArrayList<>();
        }
        return placements;
    }

    public void setTimestamp(long ts) {
    }
}
