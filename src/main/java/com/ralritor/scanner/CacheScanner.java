/*
 * Offers four independent, synchronous scans of external storage that return paths, sizes or
 * entries; nothing here deletes anything. scanAppCache and scanRules keep only entries whose
 * FileUtils.getFileSize result is above zero, while scanLogs and scanOtherJunk walk the directory
 * tree themselves.
 */
package com.ralritor.scanner;

import android.content.Context;
import android.os.Environment;

import co.ralritor.base.BaseApplication;
import co.ralritor.base.utils.junk.AppCacheInfo;
import co.ralritor.base.utils.junk.LogsInfo;
import co.ralritor.base.utils.junk.Rule;
import co.ralritor.base.utils.packages.AppInfo;

import com.ralritor.apps.InstalledAppsLoader;

import com.ralritor.dao.RulesDatabase;
import com.ralritor.files.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Finds junk in external storage: the cache folders of installed apps (Android/data/PKG/cache),
 * log files, empty folders and the folders named by the shipped junk rules. Runs on the caller's
 * thread; callers use a background thread.
 */
public class CacheScanner
{

    /** Top-level folders of external storage that are kept even when empty. */
    private static final List<String> STANDARD_FOLDERS = Arrays.asList(
            "Android", Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_DCIM,
            Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_DOWNLOADS,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC,
            Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_PODCASTS, Environment.DIRECTORY_RINGTONES,
            Environment.DIRECTORY_AUDIOBOOKS, Environment.DIRECTORY_RECORDINGS,
            Environment.DIRECTORY_SCREENSHOTS);

    /** One entry per installed app whose external cache folder holds at least one byte. */
    public static List<AppCacheInfo> scanAppCache(Context context)
    {
        List<AppCacheInfo> list = new ArrayList<>();
        File dataDir = new File(Environment.getExternalStorageDirectory(), "Android/data");
        // Every app from InstalledAppsLoader is checked, and an app whose cache size is not above
        // zero is dropped.
        for (AppInfo app : InstalledAppsLoader.load(context, true))
        {
            // The path is built from the package name, so com.example.app gives
            // Android/data/com.example.app/cache under external storage.
            File cache = new File(new File(dataDir, app.getPackageName()), "cache");
            long size = FileUtils.getFileSize(cache);
            if (size > 0)
            {
                list.add(new AppCacheInfo(app.getPackageName(), app.getAppName(), size, cache.getAbsolutePath()));
            }
        }
        return list;
    }

    /** Every *.log file in external storage, with their total size. */
    public static LogsInfo scanLogs(Context context)
    {
        List<String> paths = new ArrayList<>();
        // The walk starts at the storage root, so every readable folder is visited.
        long size = collectLogs(Environment.getExternalStorageDirectory(), paths);
        return new LogsInfo(paths, size);
    }

    /** Paths of the empty folders in external storage, the standard top-level folders aside. */
    public static List<String> scanOtherJunk(Context context)
    {
        List<String> paths = new ArrayList<>();
        // Only top-level folders are walked; top-level files are skipped, and so are the standard
        // folders, whose names are compared case-sensitively.
        File[] children = Environment.getExternalStorageDirectory().listFiles();
        if (children != null)
        {
            for (File child : children)
            {
                if (child.isDirectory() && !STANDARD_FOLDERS.contains(child.getName()))
                {
                    collectEmptyFolders(child, paths);
                }
            }
        }
        return paths;
    }

    /**
     * The shipped rules whose folder exists in external storage and holds at least one byte, each
     * with its size. Rules marked ignore or not willClean are skipped, and a needUninstall rule
     * only counts while its package is not installed.
     */
    public static List<Rule> scanRules()
    {
        // Uses the application instance because this method takes no context.
        Context context = BaseApplication.getInstance();
        List<Rule> found = new ArrayList<>();
        for (Rule rule : RulesDatabase.getDaoSession(context).getRuleDao().loadAll())
        {
            // The cheap checks come first: the flags and a missing dir rule out a rule before any
            // package or disk lookup.
            if (rule.isIgnore() || !rule.isWillClean() || rule.getDir() == null)
            {
                continue;
            }
            if (rule.isNeedUninstall() && InstalledAppsLoader.isInstalled(context, rule.getPkg()))
            {
                continue;
            }
            long size = FileUtils.getFileSize(rule.getAbsoluteDir());
            if (size > 0)
            {
                // The size is written onto the loaded rule object itself, which is what callers
                // read afterwards.
                rule.setSize(size);
                found.add(rule);
            }
        }
        return found;
    }

    private static long collectLogs(File dir, List<String> paths)
    {
        long size = 0;
        File[] children = dir.listFiles();
        // An unreadable folder, or a path that is not a folder, contributes 0 bytes and no paths.
        if (children == null)
        {
            return 0;
        }
        for (File child : children)
        {
            if (child.isDirectory())
            {
                // Subfolder sizes add up: a.log of 100 bytes here plus sub/b.LOG of 50 bytes gives
                // 150 bytes and two paths.
                size += collectLogs(child, paths);
            }
            else if (child.getName().toLowerCase(Locale.ROOT).endsWith(".log"))
            {
                // The name test ignores case under Locale.ROOT, so "APP.LOG" matches and device
                // locale rules cannot change the result.
                paths.add(child.getAbsolutePath());
                size += child.length();
            }
        }
        return size;
    }

    private static void collectEmptyFolders(File dir, List<String> paths)
    {
        File[] children = dir.listFiles();
        if (children == null)
        {
            return;
        }
        // A folder with no entries at all is listed and not descended into.
        if (children.length == 0)
        {
            paths.add(dir.getAbsolutePath());
            return;
        }
        // Only subfolders are visited, so a folder whose only entry is an empty folder is not
        // listed itself: X holding an empty Y lists just X/Y.
        for (File child : children)
        {
            if (child.isDirectory())
            {
                collectEmptyFolders(child, paths);
            }
        }
    }
}
