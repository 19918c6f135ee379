/*
 * One entry of a waterfall response: the ad source number, the ad format, the chosen placement id
 * and, once set, the AbstractThirdPartyAd that serves it.
 */
package com.ralritor.mediation2;

import java.util.List;

import mediation.*;

public class WaterfallInstance {
    public int platform;
    public int format;
    /**
     * Null until setParty is called.
     */
    public AbstractThirdPartyAd party;
    public String adId;

    /**
     * When the instance lists placement ids, one is picked at random; example: three ids and index
     * 1 pick the second. An empty or missing list, or an index outside the list, falls back to the
     * single placement id.
     */
    public WaterfallInstance(Blend$WaterfallResponse.Instance instance, int format) {
        this.platform = instance.getAdSourceValue();
        List<String> placements = instance.getPlacementIdsList();
        if (placements != null && !placements.isEmpty()) {
            int randomIndex = RandomAdIndex.pickRandomIndex(placements.size());
            if (randomIndex >= 0 && randomIndex < placements.size()) {
                this.adId = placements.get(randomIndex);
            } else {
                this.adId = instance.getPlacementId();
            }
        } else {
            this.adId = instance.getPlacementId();
        }
        this.format = format;
    }

    public WaterfallInstance() {
    }

    public int getPlatform() {
        return this.platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public String getAdId() {
        return this.adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public AbstractThirdPartyAd getParty() {
        return this.party;
    }

    public void setParty(AbstractThirdPartyAd party) {
        this.party = party;
    }

    @Override
    public String toString() {
        return "Instance{platform=" + this.platform + ", adId='" + this.adId + '\'' + ", format=" + this.format + ", party=" + this.party + '}';
    }
}
