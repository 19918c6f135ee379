package com.ralritor.ads;

public class BannerAddViewRunnable implements Runnable {
    public final BannerAdListener listener;

    public BannerAddViewRunnable(BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // With no container the ad stays loaded but is never shown.
        if (listener.loadTask.group == null) return;
        // Clears earlier content so the container holds only this banner; the impression is
        // reported when the SDK logs it.
        listener.loadTask.group.removeAllViews();
        listener.loadTask.group.addView(listener.loadTask.adapter.getBannerView(listener.loadTask.adapter));
    }
}
