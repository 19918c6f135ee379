/*
 * Carries the ordered waterfall list from a priority fetch; BlendAdLoader treats a null or empty
 * list as a failed fetch.
 */
package com.ralritor.mediation2;

import java.util.List;

public class PriorityResponse {

  public List<WaterfallInstance> priorities;

  public void setPriorities(List<WaterfallInstance> priorities) {
    this.priorities = priorities;
  }

  public List<WaterfallInstance> getPriorities() {
    return priorities;
  }
}
