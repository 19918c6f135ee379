/*
 * Stores the rotation step in the default MMKV store under ROTATION_STEP.
 */
package com.ralritor.rotation;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Keeps the current step (0..6) of the service's rotation cycle.
 */
public class RotationManager {
    public static final String KEY_ROTATION = "ROTATION_STEP";

    private static final RotationManager INSTANCE = new RotationManager();

    public static RotationManager getInstance() {
        return INSTANCE;
    }

    public void apply(Context context, int step) {
        // The step is stored as given, with no range check, and context is not used.
        MMKV.defaultMMKV().encode(KEY_ROTATION, step);
    }
}
