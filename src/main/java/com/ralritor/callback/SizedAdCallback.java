package com.ralritor.callback;

/** Callback of BlendAds.requestAdSilently, which reports nothing. */
public interface SizedAdCallback {
}
