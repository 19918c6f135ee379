/*
 * Static helpers that read and change device settings for the toolbox. Wi-Fi goes through
 * WifiManager, rotation and brightness mode through Settings.System, the ringer through
 * AudioManager and the torch through CameraManager. Each toggle returns false when the system
 * refuses, and callers use that to fall back to a settings screen. The Wi-Fi and torch states live
 * in static fields shared by all callers. The torch flag changes only in toggleTorch, so it tracks
 * only switches made there.
 */
package com.ralritor.tools;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Reads and switches the system settings the toolbox tools show.
 */
public class SwitchUtils {

    /**
     * Starts as unknown, which isWifiOn treats as off; every read replaces it.
     */
    private static int wifiState = WifiManager.WIFI_STATE_UNKNOWN;
    private static boolean torchOn;

    /** Stores the current Wi-Fi state (after a WIFI_STATE_CHANGED broadcast). */
    public static void updateWifiState(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiState = wifi == null ? WifiManager.WIFI_STATE_UNKNOWN : wifi.getWifiState();
    }

    public static boolean isWifiOn(Context context) {
        updateWifiState(context);
        // Enabling counts as on, so a switch still in progress already shows as on; disabling
        // counts as off.
        return wifiState == WifiManager.WIFI_STATE_ENABLED || wifiState == WifiManager.WIFI_STATE_ENABLING;
    }

    /** False when the system does not let apps switch Wi-Fi. */
    @SuppressWarnings("deprecation")
    public static boolean toggleWifi(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Asks for the opposite of the state just read. setWifiEnabled returns false where apps
        // may not change Wi-Fi, as on newer Android versions.
        if (wifi == null || !wifi.setWifiEnabled(!isWifiOn(context))) {
            return false;
        }
        // Reads again after the request, so the cache holds the new state, which is often still
        // changing.
        updateWifiState(context);
        return true;
    }

    public static boolean isMobileDataOn(Context context) {
        // Reads the global mobile_data setting by name; a missing setting reads as 0, which means
        // off.
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
    }

    public static boolean isRotationOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static boolean isAutoBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static boolean canWriteSettings(Context context) {
        // Before Android 6, writing system settings needs no runtime grant, so the check passes
        // outright.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }

    public static boolean toggleRotation(Context context) {
        if (!canWriteSettings(context)) {
            return false;
        }
        // Writes the opposite of the current value and returns putInt's result as the toggle's
        // result.
        return Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
                isRotationOn(context) ? 0 : 1);
    }

    /** Switches between automatic and manual brightness. */
    public static boolean toggleBrightness(Context context) {
        if (!canWriteSettings(context)) {
            return false;
        }
        return Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                isAutoBrightness(context) ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                        : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static boolean isRingerNormal(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only normal mode counts as on; vibrate, silent and a missing service all count as off.
        return audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    /** Normal, then vibrate, then silent; false when the system refuses (do-not-disturb access). */
    public static boolean cycleRinger(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return false;
        }
        int next;
        // Any mode other than normal or vibrate, which means silent, wraps back to normal.
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                next = AudioManager.RINGER_MODE_VIBRATE;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                next = AudioManager.RINGER_MODE_SILENT;
                break;
            default:
                next = AudioManager.RINGER_MODE_NORMAL;
                break;
        }
        try {
            // If this throws, the mode stays unchanged and false is returned.
            audio.setRingerMode(next);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean isTorchOn() {
        return torchOn;
    }

    public static boolean toggleTorch(Context context) {
        // setTorchMode exists only from Android 6 onward, so older versions report failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        CameraManager camera = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = camera.getCameraIdList();
            if (ids.length == 0) {
                return false;
            }
            // Always uses the first listed camera id. The flag flips only after setTorchMode
            // returns without throwing, so a failed call leaves the flag unchanged.
            camera.setTorchMode(ids[0], !torchOn);
            torchOn = !torchOn;
            return true;
        } catch (CameraAccessException | RuntimeException e) {
            return false;
        }
    }
}
