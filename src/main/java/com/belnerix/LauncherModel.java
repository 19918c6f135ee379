/*
 * Loads launcher data from a favorites content provider and the package manager, then hands it to
 * a UI through a callbacks interface. startLoading runs ModelLoader on the calling thread. The
 * loader first signals the start and applies a theme. It then turns item_type 1 rows into
 * ItemApplication entries with resolved icons and item_type 2 rows into AppItem shortcuts, and
 * signals that shortcuts are ready. Last, it lists launchable activities sorted by label into the
 * shared ItemCache and refreshes that cache. Callbacks are held only through a weak reference, so
 * setCallbacks must come first and the callbacks object must stay strongly reachable elsewhere for
 * the whole load.
 */
package com.belnerix;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralritor.cleaner.app.manager.tool.CustomApplication;
import com.ralritor.launcher.AppCache;
import com.ralritor.model.ItemApplication;
import com.ralritor.launcher.AppItem;
import com.ralritor.launcher.ItemCache;
import com.ralritor.launcher.LauncherDb;
import com.ralritor.launcher.IconSource;
import com.ralritor.graphics.IconUtils;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Owns the item and app caches, the icon source and a default icon bitmap; the inner ModelLoader
 * reads them through the static accessors below with LauncherModel.this.
 */
public class LauncherModel extends BroadcastReceiver {

    public static final int MAX_VISIBLE_ITEMS = 8;
    /**
     * Upper bound passed to ActivityManager.getRecentTasks; the system may return fewer entries.
     */
    public static final int MAX_RECENT_TASKS = 16;
    public CustomApplication app;
    public ItemCache itemCache;
    public AppCache appCache;
    /**
     * The referent must stay alive for the whole load, because every notification in ModelLoader
     * dereferences get() directly.
     */
    public WeakReference<LauncherCallbacks> callbacksRef;
    public ModelLoader loader;
    public IconSource iconSource;
    /**
     * Built once in the constructor from the icon source's fallback drawable and handed out
     * through getDefaultIcon whenever an item's own icon cannot be resolved.
     */
    public Bitmap defaultIcon;

    public LauncherModel(CustomApplication app, IconSource source) {
        this.app = app;
        itemCache = new ItemCache(source);
        appCache = new AppCache(app);
        iconSource = source;
        // The fallback bitmap is rendered here, so the icon source must already be able to supply
        // its fallback drawable when the model is constructed.
        defaultIcon = IconUtils.createIconBitmap(iconSource.getFallbackIcon(), app);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
    }

    public void setCallbacks(LauncherCallbacks callbacks) {
        callbacksRef = new WeakReference<>(callbacks);
    }

    public AppCache getAppCache() {
        return appCache;
    }

    public Bitmap getDefaultIcon() {
        return Bitmap.createBitmap(defaultIcon);
    }

    /**
     * The loader runs on the calling thread, not a background one. Every callback therefore fires
     * before this returns, and all database and package-manager work blocks the caller. Each call
     * makes a new loader with a fresh label map.
     */
    public void startLoading() {
        loader = new ModelLoader(app);
        loader.run();
    }

    public ItemCache getItemCache() {
        return itemCache;
    }

    /**
     * Returns at most MAX_RECENT_TASKS entries, and RECENT_IGNORE_UNAVAILABLE drops tasks whose
     * activity can no longer be started.
     */
    public List<ActivityManager.RecentTaskInfo> getRecentTasks(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);


        List<ActivityManager.RecentTaskInfo> tasks =
                activityManager.getRecentTasks(MAX_RECENT_TASKS,
                        ActivityManager.RECENT_IGNORE_UNAVAILABLE);
        return tasks;
    }

    /**
     * Reads every favorites row with item_type 2 into an AppItem. An empty result leaves the
     * cursor after-last at once, so an empty list is returned. The row logic matches
     * ModelLoader.loadShortcuts, but this returns the list instead of notifying callbacks.
     */
    public ArrayList<AppItem> loadShortcuts(Context context) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(LauncherDb.Favorites.CONTENT_URI,
                null, "item_type=?", new String[]{String.valueOf(2)}, null);
        ArrayList<AppItem> list = new ArrayList();
        AppItem item;
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            item = new AppItem();
            item.itemType = cursor.getInt(cursor.getColumnIndexOrThrow("item_type"));
            item.title = cursor.getString(cursor.getColumnIndexOrThrow("item_title"));
            item.action = cursor.getString(cursor.getColumnIndexOrThrow("item_action"));
            // packageName is filled from item_action; no separate package column is read for
            // shortcuts.
            item.packageName = item.action;
            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Reads the blob at index, decodes it with BitmapFactory and passes it through
     * IconUtils.createIconBitmap. Any exception, for example bytes.length on a null blob, is
     * swallowed and null is returned, so callers can fall back to the default icon.
     */
    public Bitmap decodeIcon(Cursor cursor, int index, Context context) {
        byte[] bytes = cursor.getBlob(index);
        Bitmap bitmap = null;
        try {
            bitmap = IconUtils.createIconBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), context);
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * Builds ItemApplication entries from item_type 1 favorites by parsing item_intent as an
     * intent URI and resolving each icon by icon_type. It matches ModelLoader.loadItems except
     * that it returns the list instead of calling onItemsLoaded.
     */
    public ArrayList<ItemApplication> loadApps(Context context) {
        ArrayList<ItemApplication> list = new ArrayList();
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(LauncherDb.Favorites.CONTENT_URI,
                null, "item_type=?", new String[]{String.valueOf(1)}, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int itemType = cursor.getInt(cursor.getColumnIndexOrThrow("item_type"));
            String itemTitle = cursor.getString(cursor.getColumnIndexOrThrow("item_title"));
            String itemIntent = cursor.getString((cursor.getColumnIndexOrThrow("item_intent")));

            int iconType = cursor.getInt(cursor.getColumnIndexOrThrow("icon_type"));
            int iconPackageIndex = cursor.getColumnIndexOrThrow("icon_package");
            int iconResourceIndex = cursor.getColumnIndexOrThrow("icon_resource");
            int iconDataIndex = cursor.getColumnIndexOrThrow("icon_bitmap");

            Bitmap icon = null;

            // A malformed URI leaves intent null, but the item is still added, so consumers of the
            // list must tolerate a null intent.
            Intent intent = null;
            try {
                intent = Intent.parseUri(itemIntent, 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            ItemApplication item = new ItemApplication();
            item.itemType = itemType;
            item.title = itemTitle;
            item.intent = intent;
            // icon_type: 0 = resource of another package, 1 = stored bitmap
            switch (iconType) {
                // Looks up icon_resource in the named package's resources. Because getIdentifier
                // receives null type and package, the stored name must be fully qualified as
                // package:type/name. A missing package falls back to the stored blob, then to the
                // default icon.
                case 0:
                    String packageName = cursor.getString(iconPackageIndex);
                    String resourceName = cursor.getString(iconResourceIndex);
                    PackageManager packageManager = context.getPackageManager();
                    try {
                        Resources resources = packageManager.getResourcesForApplication(packageName);
                        if (resources != null) {
                            int resourceId = resources.getIdentifier(resourceName, null, null);

                            icon = IconUtils.createIconBitmap(iconSource.getResourceIcon(resources, resourceId), context);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (icon == null) {
                        icon = decodeIcon(cursor, iconDataIndex, context);
                    }
                    if (icon == null) {
                        icon = getDefaultIcon();
                        // Only usesDefaultIcon is set on this path; customIcon is not touched for
                        // resource icons.
                        item.usesDefaultIcon = true;
                    }

                    break;
                // customIcon becomes true only when the stored blob decodes; otherwise the item
                // gets the default icon with customIcon false and usesDefaultIcon true.
                case 1:
                    icon = decodeIcon(cursor, iconDataIndex, context);
                    if (icon == null) {
                        icon = getDefaultIcon();
                        item.customIcon = false;
                        item.usesDefaultIcon = true;

                    } else {
                        item.customIcon = true;
                    }
                    break;

                // Any other icon_type value gets the default icon without reading the icon
                // columns.
                default:
                    icon = getDefaultIcon();
                    item.customIcon = false;
                    item.usesDefaultIcon = true;
                    break;
            }

            item.icon = icon;

            list.add(item);

            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Prefers activityInfo and falls back to serviceInfo, so the ResolveInfo must carry one of the
     * two. The result is the key under which labels are cached.
     */
    public static ComponentName componentOf(ResolveInfo info) {
        if (info.activityInfo != null) {
            return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        } else {
            return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        }
    }

    /**
     * Orders ResolveInfo entries by user-visible label under the default locale's Collator,
     * memoising each label by ComponentName.
     */
    public static class AppNameComparator implements Comparator<ResolveInfo> {

        /**
         * Keys are ComponentName objects from componentOf and values are label strings.
         */
        public HashMap<Object, CharSequence> labelCache;
        public PackageManager packageManager;
        public Collator collator;

        /**
         * Uses a private label map that lives only as long as this comparator.
         */
        public AppNameComparator(PackageManager packageManager) {
            this.packageManager = packageManager;
            labelCache = new HashMap<>();
            collator = Collator.getInstance();
        }

        /**
         * Passing an external map lets the loader share the same labels with the ItemApplication
         * constructor in loadApps.
         */
        public AppNameComparator(PackageManager packageManager, HashMap<Object, CharSequence> labelCache) {
            this.packageManager = packageManager;
            this.labelCache = labelCache;
            collator = Collator.getInstance();
        }

        /**
         * Each side's label comes from the cache or from loadLabel, and is then stored. In a sort,
         * loadLabel therefore runs at most once per distinct component; sorting 3 apps makes at
         * most 3 loadLabel calls however many comparisons the sort performs.
         */
        @Override
        public final int compare(ResolveInfo r1, ResolveInfo r2) {

            ComponentName component1 = componentOf(r1);
            ComponentName component2 = componentOf(r2);


            CharSequence label1 = null;
            CharSequence label2 = null;


            if (labelCache.containsKey(component1)) {
                label1 = labelCache.get(component1);
            } else {
                label1 = r1.loadLabel(packageManager).toString();

                labelCache.put(component1, label1);
            }

            if (labelCache.containsKey(component2)) {
                label2 = labelCache.get(component2);
            } else {
                label2 = r2.loadLabel(packageManager).toString();

                labelCache.put(component2, label2);
            }
            // Collator gives locale-aware ordering, so case and accents follow the locale's rules
            // rather than raw char codes.
            return collator.compare(label1, label2);
        }
    }

    /**
     * When started through startLoading, ModelLoader.run calls these in a fixed order on the
     * caller's thread: onLoadStart, onItemsLoaded, onShortcutsLoaded, onShortcutsReady, then
     * onAppsLoaded.
     */
    public interface LauncherCallbacks {
        void onLoadStart();

        void onShortcutsReady();

        void onItemsLoaded(ArrayList<ItemApplication> list);

        void onAppsLoaded(ArrayList<ItemApplication> list);

        void onShortcutsLoaded(ArrayList<AppItem> list);
    }

    /**
     * Static accessors that take the model explicitly; ModelLoader reaches the model's app, item
     * cache and icon source through them.
     */
    public static CustomApplication getApp(LauncherModel launcherModel) {
        return launcherModel.app;
    }

    public static ItemCache getItemCache(LauncherModel launcherModel) {
        return launcherModel.itemCache;
    }

    public static IconSource getIconSource(LauncherModel launcherModel) {
        return launcherModel.iconSource;
    }

    public static WeakReference getCallbacksRef(LauncherModel launcherModel) {
        return launcherModel.callbacksRef;
    }

    /**
     * Inner runnable bound to its LauncherModel. It holds the context used for queries and a label
     * map that loadApps shares between sorting and ItemApplication construction.
     */
    public class ModelLoader implements Runnable {
        public Context context;
        public HashMap<Object, CharSequence> labelCache;

        public ModelLoader(Context context) {
            this.context = context;
            labelCache = new HashMap<>();
        }

        private void notifyLoadStart() {
            callbacksRef.get().onLoadStart();
        }

        private void notifyShortcutsReady() {
            callbacksRef.get().onShortcutsReady();
        }

        /**
         * Repeats the row-to-ItemApplication conversion of LauncherModel.loadApps. Here a
         * malformed intent URI is dropped without logging, and the result goes to onItemsLoaded.
         */
        public void loadItems() {
            ArrayList<ItemApplication> list = new ArrayList();
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(LauncherDb.Favorites.CONTENT_URI,
                    null, "item_type=?", new String[]{String.valueOf(1)}, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Bitmap icon = null;

                int iconType = cursor.getInt(cursor.getColumnIndexOrThrow("icon_type"));
                int iconPackageIndex = cursor.getColumnIndexOrThrow("icon_package");
                int iconResourceIndex = cursor.getColumnIndexOrThrow("icon_resource");
                int iconDataIndex = cursor.getColumnIndexOrThrow("icon_bitmap");

                int itemType = cursor.getInt(cursor.getColumnIndexOrThrow("item_type"));
                String itemTitle = cursor.getString(cursor.getColumnIndexOrThrow("item_title"));
                String itemIntent = cursor.getString((cursor.getColumnIndexOrThrow("item_intent")));

                Intent intent = null;
                try {
                    intent = Intent.parseUri(itemIntent, 0);
                } catch (URISyntaxException e) {

                }

                ItemApplication item = new ItemApplication();
                item.itemType = itemType;
                item.title = itemTitle;
                item.intent = intent;

                switch (iconType) {
                    case 0:
                        String packageName = cursor.getString(iconPackageIndex);
                        String resourceName = cursor.getString(iconResourceIndex);
                        PackageManager packageManager = context.getPackageManager();
                        try {
                            Resources resources = packageManager.getResourcesForApplication(packageName);
                            if (resources != null) {
                                int resourceId = resources.getIdentifier(resourceName, null, null);
                                icon =  IconUtils.createIconBitmap(getIconSource(LauncherModel.this).getResourceIcon(resources, resourceId), context);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (icon == null) {
                            icon = decodeIcon(cursor, iconDataIndex, context);
                        }
                        if (icon == null) {
                            icon = getDefaultIcon();
                            item.usesDefaultIcon = true;
                        }
                        break;
                    case 1:
                        icon = decodeIcon(cursor, iconDataIndex, context);
                        if (icon == null) {
                            icon = getDefaultIcon();
                            item.customIcon = false;
                            item.usesDefaultIcon = true;

                        } else {
                            item.customIcon = true;
                        }
                        break;

                    default:
                        icon = getDefaultIcon();
                        item.customIcon = false;
                        item.usesDefaultIcon = true;
                        break;
                }

                item.icon = icon;
                list.add(item);

                cursor.moveToNext();
            }

            cursor.close();
            // Called after the cursor is closed, and called even when the list is empty.
            callbacksRef.get().onItemsLoaded(list);
        }

        /**
         * Mirrors the outer loadShortcuts and delivers the list to onShortcutsLoaded.
         */
        private void loadShortcuts() {
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(LauncherDb.Favorites.CONTENT_URI,
                    null, "item_type=?", new String[]{String.valueOf(2)}, null);
            ArrayList<AppItem> list = new ArrayList();
            AppItem item;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                item = new AppItem();
                item.itemType = cursor.getInt(cursor.getColumnIndexOrThrow("item_type"));
                item.title = cursor.getString(cursor.getColumnIndexOrThrow("item_title"));
                item.action = cursor.getString(cursor.getColumnIndexOrThrow("item_action"));
                item.packageName = item.action;
                list.add(item);
                cursor.moveToNext();
            }
            cursor.close();
            callbacksRef.get().onShortcutsLoaded(list);

        }

        /**
         * Queries every ACTION_MAIN/CATEGORY_LAUNCHER activity, sorts the results by label and
         * rebuilds ItemCache.items from scratch. A separate list is then sent to onAppsLoaded.
         */
        private void loadApps() {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            final PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
            // Passing the loader's labelCache means labels loaded during the sort sit in the same
            // map handed to each ItemApplication below.
            Collections.sort(resolveInfos,
                    new LauncherModel.AppNameComparator(pm, labelCache));

            // The shared cache is emptied before refilling, so a repeated load does not append a
            // second copy of every app.
            if (getItemCache(LauncherModel.this).items.size() > 0) {
                getItemCache(LauncherModel.this).items.clear();
            }

            for (int i = 0; i < resolveInfos.size(); i++) {
                getItemCache(LauncherModel.this).items.add(
                        new ItemApplication(pm, resolveInfos.get(i),
                                getIconSource(LauncherModel.this), labelCache));
            }

            ArrayList<ItemApplication> list = new ArrayList();

            if (list.size() > 0) {
                list.clear();
            }
            // The callback gets its own ArrayList holding the same ItemApplication objects. The
            // receiver can reorder or trim it without changing ItemCache.items, but edits to the
            // items themselves are shared.
            list.addAll(getItemCache(LauncherModel.this).items);

            callbacksRef.get().onAppsLoaded(list);
        }

        private void applyTheme() {
            // style resource id
            LauncherModel.getApp(LauncherModel.this).getProvider().setTheme(R.style.SwipeTheme);
        }

        /**
         * Runs last in run, after loadApps has refilled ItemCache.items.
         */
        private void initIconCache() {
            getItemCache(LauncherModel.this).refresh(context);
        }

        /**
         * The theme is set before any item is built. onShortcutsReady fires only after
         * onShortcutsLoaded and before the launchable-app scan in loadApps.
         */
        @Override
        public void run() {
            notifyLoadStart();

            applyTheme();

            loadItems();

            loadShortcuts();

            notifyShortcutsReady();

            loadApps();

            initIconCache();
        }
    }
}
