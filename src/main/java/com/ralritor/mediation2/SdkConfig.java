package com.ralritor.mediation2;

/**
 * Static shortcuts to AppConfig: the host (stored as the region) and the port.
 */
public class SdkConfig {
  public static String getHost() {
    return AppConfig.getInstance().getRegion();
  }

  public static int getPort() {
    return AppConfig.getInstance().getPort();
  }
}
