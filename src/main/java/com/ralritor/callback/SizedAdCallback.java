package com.ralritor.callback;

/** Callback of AdRequestManager2.requestAdSilently, which reports nothing. */
public interface SizedAdCallback {
}
