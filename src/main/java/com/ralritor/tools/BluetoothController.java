/*
 * Caches whether the default Bluetooth adapter is on, in a lazily created singleton. The state is
 * read once at creation and again on each refreshState call. toggle flips the cached flag only
 * when the adapter accepts the request.
 */
package com.ralritor.tools;

import android.bluetooth.BluetoothAdapter;

/**
 * The Bluetooth tool's state.
 */
public class BluetoothController {

    private static BluetoothController instance;
    private boolean enabled;

    public static synchronized BluetoothController getInstance() {
        if (instance == null) {
            instance = new BluetoothController();
            instance.refreshState();
        }
        return instance;
    }

    /** Reads the adapter's state again (after a BluetoothAdapter state change). */
    @SuppressWarnings("deprecation")
    public void refreshState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            // A missing adapter and a missing permission both count as off.
            enabled = adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            enabled = false;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Switches Bluetooth; false when the system refuses, so the caller opens its settings. */
    @SuppressWarnings("deprecation")
    public boolean toggle() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        try {
            // The direction comes from the cached flag, so refreshState must have run after any
            // outside change for this to switch the right way.
            boolean done = enabled ? adapter.disable() : adapter.enable();
            if (done) {
                enabled = !enabled;
            }
            return done;
        } catch (SecurityException e) {
            return false;
        }
    }
}
