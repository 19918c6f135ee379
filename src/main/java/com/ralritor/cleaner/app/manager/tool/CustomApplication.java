/*
 * On creation, sets up ads and starts GuardService in the foreground. It then serves static
 * helpers: the app context, a process-wide toggle flag, a running-service check and a cached
 * blurred wallpaper. It also owns one launcher model, whose single callbacks slot goes to the
 * latest caller.
 */
package com.ralritor.cleaner.app.manager.tool;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.belnerix.LauncherModel;
import com.ralritor.launcher.IconSource;

import androidx.core.content.ContextCompat;

import co.ralritor.base.BaseApplication;
import com.ralritor.ads.AdSetup;
import com.ralritor.cleaner.app.manager.tool.service.GuardService;

/**
 * The application: its context for code that has none, and the state shared across screens.
 */
public class CustomApplication extends BaseApplication {
    /** The state of the toggle button on the memory shortcut notification. */
    private static boolean enabled;
    /**
     * Cached for the life of the process and never recomputed, so a later wallpaper change is not
     * reflected.
     */
    private static Bitmap blurredWallpaper;
    private LauncherModel launcherModel;

    @Override
    public void onCreate() {
        super.onCreate();
        AdSetup.init(this);
        // ContextCompat picks the foreground-service start where the platform requires one; this
        // runs on every process start, after ad setup.
        ContextCompat.startForegroundService(this, new Intent(this, GuardService.class));
    }

    public static Context getAppContext() {
        return getInstance();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the full class name exactly; recent platforms return only the caller's own
        // services from getRunningServices.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The wallpaper, blurred by drawing it small and scaling it up again; computed once.
     */
    public static Bitmap getBlurredWallpaper() {
        if (blurredWallpaper == null) {
            Drawable wallpaper;
            try {
                wallpaper = WallpaperManager.getInstance(getAppContext()).getDrawable();
            } catch (SecurityException | LinkageError e) {
                // Unreadable without the storage permission, or where the host has no wallpaper service.
                return null;
            }
            if (wallpaper == null || wallpaper.getIntrinsicWidth() <= 0 || wallpaper.getIntrinsicHeight() <= 0) {
                return null;
            }
            // Example: a 1080 by 1920 wallpaper draws at 67 by 120 and scales back to 1072 by
            // 1920, so integer division can trim up to 15 pixels per side; max keeps a tiny
            // wallpaper at no less than 1 pixel.
            int width = Math.max(1, wallpaper.getIntrinsicWidth() / 16);
            int height = Math.max(1, wallpaper.getIntrinsicHeight() / 16);
            Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            wallpaper.setBounds(0, 0, width, height);
            wallpaper.draw(new Canvas(small));
            // Filtering while enlarging spreads each small pixel across a 16 by 16 block, which is
            // what gives the blur.
            blurredWallpaper = Bitmap.createScaledBitmap(small, width * 16, height * 16, true);
        }
        return blurredWallpaper;
    }

    /**
     * The Quick Swipe launcher model, made once; the caller becomes the one that receives its
     * loads.
     */
    public LauncherModel getLauncherModel(LauncherModel.LauncherCallbacks callbacks) {
        if (launcherModel == null) {
            launcherModel = new LauncherModel(this, new IconSource(this));
        }
        // Called on every request, so the previous caller stops receiving loads once another one
        // asks.
        launcherModel.setCallbacks(callbacks);
        return launcherModel;
    }

    /** The context the launcher model loads in; the model sets its theme on it. */
    public Context getProvider() {
        return this;
    }
}
