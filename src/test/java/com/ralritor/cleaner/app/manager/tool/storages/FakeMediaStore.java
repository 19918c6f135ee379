/*
 * Serves an in-memory list of image rows through a content provider that Robolectric registers
 * under the media store authority, so code that queries MediaStore reads these rows. addImage
 * first writes a real PNG file and then records a row whose size is that file's length, so the
 * paths and sizes in query results match the files on disk. query returns every row, or only the
 * one whose path matches the first selection argument when the selection starts with the DATA
 * column. Insert, update and delete do nothing.
 */
package com.ralritor.cleaner.app.manager.tool.storages;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store as the storage screens read it: image rows (_id, _data, _size,
 * mime_type). Robolectric has no media provider; thumbnails come from ShadowMediaStore's stub bitmap.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Rows in column order id, path, size, mime type, date taken; each id is the row's 1-based
     * position in this list.
     */
    private final List<Object[]> rows = new ArrayList<>();

    static FakeMediaStore register() {
        // Registered for MediaStore.AUTHORITY as a whole, and query ignores the URI, so every
        // media store query reaches these rows.
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Writes the bitmap as a PNG under external storage and adds its row; returns the row. */
    Object[] addImage(String path, Bitmap bitmap) throws Exception {
        return addImage(new File(Environment.getExternalStorageDirectory(), path), bitmap);
    }

    Object[] addImage(File file, Bitmap bitmap) throws Exception {
        // Creates any missing parent folders, since opening the output stream in a folder that
        // does not exist would fail.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The id is the list size plus one, so the first image gets 1. The length is read after
        // the stream has closed, so it is the full PNG size. The date taken is always 0.
        Object[] row = {(long) rows.size() + 1, file.getAbsolutePath(), file.length(), "image/png", 0L};
        rows.add(row);
        return row;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_TAKEN});
        for (Object[] row : rows) {
            // Any selection that begins with the DATA column name is treated as an exact match of
            // the path against selectionArgs[0]. Other selections return every row, and the sort
            // order is ignored, so rows keep the order they were added in.
            if (selection != null && selection.startsWith(MediaStore.Images.Media.DATA) && !row[1].equals(selectionArgs[0])) {
                continue;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
