/*
 * Static helpers that work on the file system directly. Size and delete walk a tree recursively.
 * The media-store helpers drop a deleted file's row and broadcast a rescan. The list helpers start
 * at the external storage root or a Screenshots folder and go through collect, which descends
 * every directory and keeps the files whose lower-cased extension is in the given list.
 */
package com.ralritor.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File helpers over external storage: sizes and their display text, recursive delete, media-store
 * updates, and file lists by extension or category.
 */
public class FileUtils
{

    /**
     * Entries are lower case with no dot, because getExtension lower-cases a name before the
     * contains check, so "CLIP.MP4" matches.
     */
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList(
            "mp4", "3gp", "mkv", "avi", "mov", "webm", "flv", "wmv", "m4v", "ts");
    private static final List<String> PICTURE_EXTENSIONS = Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");
    private static final List<String> AUDIO_EXTENSIONS = Arrays.asList(
            "mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "wma", "opus", "mid");
    private static final List<String> DOCUMENT_EXTENSIONS = Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "odt", "csv", "epub");

    /** Size for display, e.g. 1536 bytes gives "1.5 kB" (the platform's unit rules). */
    public static String formatSize(Context context, long size)
    {
        return Formatter.formatFileSize(context, size);
    }

    /** Bytes of a file, or of everything under a directory; 0 when the path does not exist. */
    public static long getFileSize(String path)
    {
        if (path == null)
        {
            return 0;
        }
        return getFileSize(new File(path));
    }

    public static long getFileSize(File file)
    {
        // A missing path is neither a file nor listable, so it falls through with children null
        // and sums to 0.
        if (file.isFile())
        {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null)
        {
            for (File child : children)
            {
                // E.g. a folder holding a 100-byte file and a subfolder with a 50-byte file sums
                // to 150.
                size += getFileSize(child);
            }
        }
        return size;
    }

    /** Deletes a file, or a directory with everything under it. True when nothing is left. */
    public static boolean deleteFile(File file)
    {
        if (file == null || !file.exists())
        {
            return true;
        }
        // Children are deleted first because File.delete fails on a non-empty directory. Their
        // results are ignored, and any child left behind makes the final delete return false.
        File[] children = file.listFiles();
        if (children != null)
        {
            for (File child : children)
            {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path)
    {
        // A null path returns false without touching the disk.
        return path != null && deleteFile(new File(path));
    }

    /** Asks the media scanner to look at the file again, so a deleted file leaves the gallery. */
    public static void notifyFileChanged(Context context, File file)
    {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /** Removes the media-store row of a deleted file and tells the media scanner. */
    public static void notifyFileDeleted(Context context, String path)
    {
        try
        {
            // Rows are matched on the DATA column, which holds an absolute path, so path must be
            // the exact string the media store recorded.
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.Files.FileColumns.DATA + "=?", new String[]{path});
        }
        catch (RuntimeException e)
        {
            // no media provider, or no right to write it: the scan below still updates it
        }
        // This runs even when the delete above threw.
        notifyFileChanged(context, new File(path));
    }

    /** Last path segment, e.g. "/a/b/c.jpg" gives "c.jpg". */
    public static String getFileName(String path)
    {
        // With no slash, lastIndexOf gives -1, so the whole string comes back.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Every file in external storage whose extension is ext (any case), e.g. "apk". */
    public static List<StorageFileItem> listFiles(Context context, String ext)
    {
        // The extension is lower-cased so it compares with getExtension's output. An argument with
        // a leading dot, such as ".apk", never matches.
        return listFiles(Environment.getExternalStorageDirectory(), Arrays.asList(ext.toLowerCase(Locale.ROOT)));
    }

    public static List<StorageFileItem> getVideoFiles(Context context)
    {
        return listFiles(Environment.getExternalStorageDirectory(), VIDEO_EXTENSIONS);
    }

    public static List<StorageFileItem> getPictureFiles(Context context)
    {
        return listFiles(Environment.getExternalStorageDirectory(), PICTURE_EXTENSIONS);
    }

    public static List<StorageFileItem> getAudioFiles(Context context)
    {
        return listFiles(Environment.getExternalStorageDirectory(), AUDIO_EXTENSIONS);
    }

    public static List<StorageFileItem> getDocumentFiles(Context context)
    {
        return listFiles(Environment.getExternalStorageDirectory(), DOCUMENT_EXTENSIONS);
    }

    /** Pictures in the Screenshots folders of DCIM and Pictures. */
    public static List<String> getScreenshotPaths(Context context)
    {
        List<String> paths = new ArrayList<>();
        // Pictures is scanned before DCIM, so its paths come first. A missing folder adds nothing.
        File[] folders = {
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots"),
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Screenshots")
        };
        for (File folder : folders)
        {
            for (StorageFileItem item : listFiles(folder, PICTURE_EXTENSIONS))
            {
                paths.add(item.getPath());
            }
        }
        return paths;
    }

    private static List<StorageFileItem> listFiles(File root, List<String> extensions)
    {
        List<StorageFileItem> items = new ArrayList<>();
        collect(root, extensions, items);
        return items;
    }

    private static void collect(File dir, List<String> extensions, List<StorageFileItem> items)
    {
        File[] children = dir.listFiles();
        // listFiles returns null when dir is not a directory, does not exist or cannot be read,
        // and such a dir is skipped silently.
        if (children == null)
        {
            return;
        }
        for (File child : children)
        {
            if (child.isDirectory())
            {
                collect(child, extensions, items);
            }
            else if (extensions.contains(getExtension(child.getName())))
            {
                // The size is read during the walk, so a file that changes later keeps the old
                // value.
                items.add(new StorageFileItem(child.getName(), child.getAbsolutePath(), child.length()));
            }
        }
    }

    private static String getExtension(String name)
    {
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot counts, so "a.tar.gz" gives "gz". A name without a dot
        // has no extension to match.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
