/*
 * Builds a new Blend$ExtInfo snapshot on every call from the build constants, locale, time zone,
 * package manager, display metrics and system services. A source that is missing or fails leaves
 * its fields unset or empty instead of stopping the build. The connection type is reduced to wifi,
 * ethernet, cellular or unknown.
 */
package com.ralritor.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

import mediation.Blend$ExtInfo;
import mediation.ConnectionType;

/** The device and app facts sent with each mediation request. */
public final class ClientInfo {
    private ClientInfo() {
    }

    public static Blend$ExtInfo create(Context context) {
        // Build fields can be null and protobuf setters throw on null, so strings pass through
        // nonNull first. The time-zone name with false and SHORT is the standard-time
        // abbreviation, even while daylight time is in force.
        Blend$ExtInfo.Builder builder = Blend$ExtInfo.newBuilder()
                .setPkgName(context.getPackageName())
                .setDeviceModel(nonNull(Build.MODEL))
                .setDeviceBrand(nonNull(Build.BRAND))
                .setOs("android")
                .setOsVer(nonNull(Build.VERSION.RELEASE))
                .setLocale(Locale.getDefault().toString())
                .setTimezone(TimeZone.getDefault().getID())
                .setTimezoneAbv(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))
                .setTimestamp(System.currentTimeMillis());
        // If the package is not found, the version and first-install fields stay unset, and the
        // rest of the message is still built.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName may be null and becomes an empty string; versionCode is the older int
            // field.
            builder.setPkgVer(nonNull(info.versionName))
                    .setPkgVerCode(info.versionCode)
                    .setFirstOpenTimestamp(info.firstInstallTime);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        builder.setScreenWidth(metrics.widthPixels)
                .setScreenHeight(metrics.heightPixels)
                .setScreenDensity(metrics.density);
        // Without a telephony service, the carrier stays unset.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            builder.setCarrier(nonNull(tm.getNetworkOperatorName()));
        }
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Shifting by 20 turns bytes into whole mebibytes, rounding down: 5,000,000,000 bytes give
        // 4768.
        builder.setAvailableStorageSize((int) (stat.getAvailableBytes() >> 20));
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (bm != null) {
            builder.setBattery(bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
        }
        builder.setConnType(connectionType(context));
        return builder.build();
    }

    @SuppressWarnings("deprecation")
    private static ConnectionType connectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both give unknown.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) {
            return ConnectionType.CONNECTION_TYPE_UNKNOWN;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return ConnectionType.CONNECTION_TYPE_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return ConnectionType.CONNECTION_TYPE_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                // Every mobile network maps to the one cellular value, whatever its generation.
                return ConnectionType.CONNECTION_TYPE_CELLULAR_UNKNOWN;
            // Any other type, such as Bluetooth or VPN, gives unknown.
            default:
                return ConnectionType.CONNECTION_TYPE_UNKNOWN;
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
