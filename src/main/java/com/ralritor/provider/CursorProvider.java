package com.ralritor.provider;

import android.database.Cursor;
import android.net.Uri;

/**
 * Supplies a {@link Cursor} for a {@link Uri}.
 */
public interface CursorProvider {

    /**
     * Get {@link Cursor} for {@link Uri}
     *
     * @param uri The {@link Uri} to query.
     * @return The {@link Cursor}.
     */
    Cursor query(Uri uri);
}
