/*
 * Starts with an empty tag and an empty slot array; slotIds has no setter, so it stays empty here,
 * and getSlotIds returns the array itself.
 */
package com.ralritor.mediation2;

/** Where in the app an ad request comes from (a tag such as "inApp") and its slot ids. */
public class AdSlotConfig {
    private String tag = "";
    private int[] slotIds = new int[0];

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int[] getSlotIds() {
        return slotIds;
    }
}
