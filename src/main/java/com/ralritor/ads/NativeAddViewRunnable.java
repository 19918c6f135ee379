package com.ralritor.ads;

import android.view.View;

public class NativeAddViewRunnable implements Runnable {
    public final NativeLoadListener listener;
    public final View view;

    public NativeAddViewRunnable(NativeLoadListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        // With no container the view is built but never shown.
        if (listener.loadTask.group == null) return;
        // Replaces any previous content; the impression is reported when the SDK logs it.
        listener.loadTask.group.removeAllViews();
        listener.loadTask.group.addView(view);
    }

}
