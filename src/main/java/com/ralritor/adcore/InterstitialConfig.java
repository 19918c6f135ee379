package com.ralritor.adcore;

/** The interstitial that asks a network for its adapter. */
public interface InterstitialConfig {
}
