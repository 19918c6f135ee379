/*
 * Maps each toolbox tool, named by a string action, to what a tap does and to how its icon looks.
 * startItem tries the direct switch in SwitchUtils or BluetoothController. When that returns
 * false, it opens the matching system settings screen through open, which dismisses the
 * SwipeLayout only if the screen started. Tools with no direct switch always open a screen. After
 * every tap the icon is redrawn from isOn, which reads the same helpers. Unknown and null actions
 * fall through to the main settings screen.
 */
package com.ralritor.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.belnerix.view.AngleItemStartUp;
import com.belnerix.view.GridLayoutItemView;
import com.belnerix.view.SwipeLayout;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.launcher.AppItem;

/**
 * The toolbox tools: runs one (startItem) and shows its icon for its current state (loadIcon).
 * A tool the system does not let apps switch opens its settings screen instead.
 */
public class ToolboxManager {

    public static final String TOOL_WIFI = "wifi";
    public static final String TOOL_BLUETOOTH = "bluetooth";
    public static final String TOOL_MOBILE_DATA = "mobile_data";
    public static final String TOOL_ROTATION = "rotation";
    public static final String TOOL_BRIGHTNESS = "brightness";
    public static final String TOOL_RINGER = "ringer";
    public static final String TOOL_FLASHLIGHT = "flashlight";
    public static final String TOOL_LOCATION = "location";
    public static final String TOOL_CAMERA = "camera";
    public static final String TOOL_SETTINGS = "settings";

    /**
     * TOOLS and TITLES are parallel arrays: TITLES[i] is the title of TOOLS[i]. A new tool must go
     * into both at the same index, or getTitle returns the wrong string or runs past the end of
     * TITLES.
     */
    public static final String[] TOOLS = {TOOL_WIFI, TOOL_BLUETOOTH, TOOL_MOBILE_DATA, TOOL_ROTATION,
            TOOL_BRIGHTNESS, TOOL_RINGER, TOOL_FLASHLIGHT, TOOL_LOCATION, TOOL_CAMERA, TOOL_SETTINGS};

    private static final int[] TITLES = {R.string.swipe_tool_wifi, R.string.swipe_tool_bluetooth,
            R.string.swipe_tool_mobile_data, R.string.swipe_tool_rotation, R.string.swipe_tool_brightness,
            R.string.swipe_tool_ringer, R.string.swipe_tool_flashlight, R.string.swipe_tool_location,
            R.string.swipe_tool_camera, R.string.swipe_tool_settings};

    /**
     * Lazily created under the class lock; the instance holds no state.
     */
    private static ToolboxManager instance;

    public static synchronized ToolboxManager getInstance() {
        if (instance == null) {
            instance = new ToolboxManager();
        }
        return instance;
    }

    /** The title string of a tool; unknown tools get the settings title. */
    public static int getTitle(String action) {
        // Linear match with equals; a null action matches nothing and gets the settings title.
        for (int i = 0; i < TOOLS.length; i++) {
            if (TOOLS[i].equals(action)) {
                return TITLES[i];
            }
        }
        return R.string.swipe_tool_settings;
    }

    public void startItem(Context context, AngleItemStartUp view, AppItem item, SwipeLayout layout) {
        // Null becomes the empty string, because switching on a null String throws. The empty
        // string then reaches the default case.
        String action = item.action == null ? "" : item.action;
        switch (action) {
            case TOOL_WIFI:
                if (!SwitchUtils.toggleWifi(context)) {
                    open(context, new Intent(Settings.ACTION_WIFI_SETTINGS), layout);
                }
                break;
            case TOOL_BLUETOOTH:
                if (!BluetoothController.getInstance().toggle()) {
                    open(context, new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), layout);
                }
                break;
            case TOOL_MOBILE_DATA:
                // Mobile data is never switched directly; the data-roaming settings screen opens
                // instead.
                open(context, new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS), layout);
                break;
            case TOOL_ROTATION:
                if (!SwitchUtils.toggleRotation(context)) {
                    // Rotation and brightness fail when the write-settings grant is missing, so
                    // this app's grant screen is opened.
                    openWriteSettings(context, layout);
                }
                break;
            case TOOL_BRIGHTNESS:
                if (!SwitchUtils.toggleBrightness(context)) {
                    openWriteSettings(context, layout);
                }
                break;
            case TOOL_RINGER:
                if (!SwitchUtils.cycleRinger(context)) {
                    open(context, new Intent(Settings.ACTION_SOUND_SETTINGS), layout);
                }
                break;
            case TOOL_FLASHLIGHT:
                // The torch result is ignored: on failure nothing opens and the icon keeps its
                // previous state.
                SwitchUtils.toggleTorch(context);
                break;
            case TOOL_LOCATION:
                open(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), layout);
                break;
            case TOOL_CAMERA:
                open(context, new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA), layout);
                break;
            default:
                open(context, new Intent(Settings.ACTION_SETTINGS), layout);
                break;
        }
        // Redrawn after every tap, even when a settings screen opened. State is read at once, so a
        // Wi-Fi switch still enabling already shows as on.
        loadIcon(context, view, item);
    }

    /** Sets the tool's icon (on when its setting is on) on a grid cell or an angle item. */
    public void loadIcon(Context context, View view, AppItem item) {
        // Every tool shares the same two drawables; only the on or off choice differs.
        Drawable icon = context.getResources().getDrawable(
                isOn(context, item.action) ? R.drawable.swipe_tool_on : R.drawable.swipe_tool_off, null);
        // Grid cells take the icon through setItemIcon and other ImageViews take it directly; any
        // other view gets no icon.
        if (view instanceof GridLayoutItemView) {
            ((GridLayoutItemView) view).setItemIcon(icon);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(icon);
        }
        if (view != null) {
            // The content description is set from the item title even when no icon could be
            // applied.
            view.setContentDescription(item.title);
        }
    }

    /**
     * Location, camera, settings, unknown tools and null always read as off.
     */
    public boolean isOn(Context context, String action) {
        if (action == null) {
            return false;
        }
        switch (action) {
            case TOOL_WIFI:
                return SwitchUtils.isWifiOn(context);
            case TOOL_BLUETOOTH:
                return BluetoothController.getInstance().isEnabled();
            case TOOL_MOBILE_DATA:
                return SwitchUtils.isMobileDataOn(context);
            case TOOL_ROTATION:
                return SwitchUtils.isRotationOn(context);
            case TOOL_BRIGHTNESS:
                return SwitchUtils.isAutoBrightness(context);
            case TOOL_RINGER:
                return SwitchUtils.isRingerNormal(context);
            case TOOL_FLASHLIGHT:
                return SwitchUtils.isTorchOn();
            default:
                return false;
        }
    }

    /**
     * The package: URI makes the screen show this app's own write-settings switch.
     */
    private void openWriteSettings(Context context, SwipeLayout layout) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(android.net.Uri.parse("package:" + context.getPackageName()));
        open(context, intent, layout);
    }

    private void open(Context context, Intent intent, SwipeLayout layout) {
        // NEW_TASK is required when the context passed in is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // If the start throws, for example when nothing handles the intent, the call returns
            // quietly and the layout stays open.
            return;
        }
        if (layout != null) {
            // Dismissed only after the screen has started.
            layout.dismiss();
        }
    }
}
