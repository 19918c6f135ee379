/*
 * Carries one waterfall request: the blend id, the format number and the listener that receives
 * the result.
 */
package com.ralritor.mediation2;

public class PriorityRequest {
  public String blendId;
  public int format;
  /**
   * This field is public and may be null, so code that reads it directly instead of through
   * getCallback must check for null.
   */
  public PriorityListener callback;


  public PriorityRequest(String blendId, int format, PriorityListener callback) {
    this.blendId = blendId;
    this.format = format;
    this.callback = callback;
  }


  public String getBlendId() {
    return blendId;
  }

  /**
   * Returns the blend id, so slot id and blend id are the same value here.
   */
  public String getSlotId(){
    return blendId;
  }

  public int getFormat() {
    return format;
  }

  /**
   * Never returns null. Without a callback, a new no-op listener is returned, so results are
   * dropped silently.
   */
  public PriorityListener getCallback() {
    // A fresh no-op listener is built on every call, so two calls never return the same object.
    return (null == callback) ? new PriorityListener() {
      @Override public void onEvent(PriorityResponse response) {

      }

      @Override public void onError(String errorMsg) {

      }
    } : callback;
  }
}
