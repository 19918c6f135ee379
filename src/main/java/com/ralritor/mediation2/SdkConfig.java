package com.ralritor.mediation2;

/**
 * Static shortcuts to AppConfig: the string is the region and the int is the port.
 */
public class SdkConfig {
  public static String getConfigString() {
    return AppConfig.getInstance().getRegion();
  }

  public static int getConfigInt() {
    return AppConfig.getInstance().getPort();
  }
}
