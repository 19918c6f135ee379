/*
 * Lets a broadcast switch BlendLog output on or off at runtime, gated on another installed
 * package's signing certificate. getSignature reads that package's first signature, and md5Hex
 * turns it into lowercase hex, which the receiver matches before calling setLogEnable. A single
 * eager instance is shared through Holder.
 */
package com.ralritor.mediation2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.selbelia.util.BlendLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AppSignatureChecker {
    public AppSignatureChecker() {
    }

    public static AppSignatureChecker getInstance() {
        return Holder.getInstance();
    }

    /**
     * Toggles logging on a "blend.who.are.you" broadcast. It acts only when package
     * "com.selbelia.make.log" is installed and the MD5 hex of its first signature contains a fixed
     * fragment.
     */
    public void registerWhoAreYouReceiver(final Application application) {
        application.registerReceiver(new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    BlendLog.d("LLL: intent is null.");
                    return;
                }
                String signature = AppSignatureChecker.this.getSignature(application);
                if (TextUtils.isEmpty(signature)) {
                    BlendLog.d("LLL: check app failed.");
                    return;
                }
                // Both sides are lowercased, so the match does not depend on letter case.
                if (!signature.toLowerCase(Locale.getDefault()).contains("8D3CC89CFD6DB0B3".toLowerCase(Locale.getDefault()))) {
                    BlendLog.d("LLL: check app failed 2.");
                    return;
                }
                // An extra t above 0 enables logging; a missing extra or any other value disables
                // it.
                AppSignatureChecker.this.setLogEnable(intent.getIntExtra("t", 0) > 0);
            }
        }, new IntentFilter("blend.who.are.you"));
    }

    public void setLogEnable(boolean enable) {
        BlendLog.setLogEnable(enable);
    }

    private String getSignature(Context context) {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for signatures to be
            // filled in. Any failure, such as the package being absent, returns null, and the
            // receiver treats that as a failed check.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.selbelia.make.log", 64);
            return this.md5Hex(packageInfo.signatures[0].toByteArray());
        }
        catch (Exception e) {
            BlendLog.e(e);
            return null;
        }
    }

    /**
     * Hashes the bytes with MD5 and writes each digest byte as two lowercase hex digits. Returns
     * null if MD5 is unavailable.
     */
    private String md5Hex(byte[] md5Bytes) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            MD5.reset();
            MD5.update(md5Bytes);
            byte[] digestBytes = MD5.digest();
            for (byte digestByte : digestBytes) {
                // Masking with 255 maps the signed byte to 0..255. A one-digit result is padded,
                // e.g. byte 10 becomes "0a", which keeps the output at 32 characters.
                int digestDec = 255 & digestByte;
                if (Integer.toHexString(digestDec).length() == 1) {
                    sb.append("0");
                    sb.append(Integer.toHexString(digestDec));
                    continue;
                }
                sb.append(Integer.toHexString(digestDec));
            }
        }
        catch (NoSuchAlgorithmException e) {
            BlendLog.e(e);
            return null;
        }
        return sb.toString();
    }

    public static class Holder {
        public static AppSignatureChecker instance = new AppSignatureChecker();

        public static AppSignatureChecker getInstance() {
            return instance;
        }
    }

}
