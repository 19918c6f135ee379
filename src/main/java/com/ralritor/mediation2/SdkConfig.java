package com.ralritor.mediation2;

/**
 * Static shortcuts to AppConfig: the host and the port.
 */
public class SdkConfig {
  public static String getHost() {
    return AppConfig.getInstance().getHost();
  }

  public static int getPort() {
    return AppConfig.getInstance().getPort();
  }
}
