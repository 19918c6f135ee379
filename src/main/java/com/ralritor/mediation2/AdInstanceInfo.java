/*
 * Holds one waterfall instance entry in plain public fields and builds short display labels from
 * them.
 */
package com.ralritor.mediation2;

/**
 * 广告瀑布流实例ID
 */
public class AdInstanceInfo {
    public String adType;
    public String network;
    public int placementId;
    public int priority;
    public String instanceName;
    public int price;

    public int getPrice() {
        return price;
    }

    /**
     * Keeps adType, network, instanceName and priority; format and tag are ignored, and
     * placementId and price stay 0.
     */
    @Deprecated
    public AdInstanceInfo(String format, String tag, String adType, String network, String instanceName, int priority) {
        this.adType = adType;
        this.network = network;
        this.instanceName = instanceName;
        this.priority = priority;
    }

    /**
     * Stores the network argument as instanceName only, so the adType and network fields stay
     * null; format and tag are ignored.
     */
    public AdInstanceInfo(String format, String tag, int placementId, int priority, String network, int price) {
        this.placementId = placementId;
        this.priority = priority;
        this.instanceName = network;
        this.price = price;
    }

    public String getInstanceName() {
        return instanceName;
    }
    /**
     * Gives network followed by priority in parentheses, e.g. network "x" with priority 3 yields
     * "x(3)".
     */
    public String getNetworkLabel() {
        return network + "(" + priority + ")";
    }
    public String getTypeLabel() {
        return adType + "(" + placementId + ")";
    }
}
