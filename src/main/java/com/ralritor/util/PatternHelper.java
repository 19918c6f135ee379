/*
 * Keeps the app-lock pattern in private shared preferences as a hex SHA-1 of its cell sequence,
 * and checks drawings against it. savePattern and checkPattern use the same digest routine, so a
 * drawing matches only if it has the same cells in the same order as the saved one. The raw cells
 * are never stored.
 */
package com.ralritor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralritor.applock.lock.LockPatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Stores the app-lock pattern as a SHA-1 digest of its cells and checks drawings against it.
 */
public class PatternHelper {

    /** The fewest cells a pattern may have. */
    public static final int MIN_PATTERN_SIZE = 4;

    private static final String PREFS = "app_lock_pattern";
    private static final String KEY_PATTERN = "pattern_digest";

    private final SharedPreferences prefs;

    public PatternHelper(Context context) {
        // Uses the application context, so the helper does not keep alive the activity that
        // created it.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void savePattern(List<LockPatternView.Cell> pattern) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a checkPattern straight after this sees the new digest.
        prefs.edit().putString(KEY_PATTERN, digest(pattern)).apply();
    }

    /**
     * True when the drawing is the stored pattern; false when none is stored.
     */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        String stored = prefs.getString(KEY_PATTERN, null);
        // When nothing is stored yet, or the drawing is null or empty, the result is a mismatch
        // and no hash is computed.
        if (stored == null || pattern == null || pattern.isEmpty()) {
            return false;
        }
        return stored.equals(digest(pattern));
    }

    private static String digest(List<LockPatternView.Cell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            // Each cell becomes one byte, row*3+column, which is 0 to 8 on the 3x3 grid; for
            // example row 2, column 1 gives 7.
            bytes[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Each byte gives two lowercase hex digits, so the 20-byte hash becomes a
                // 40-character string.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
