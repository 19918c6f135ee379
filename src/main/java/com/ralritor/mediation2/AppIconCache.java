/*
 * Caches each installed app's package name, display name and PNG icon in the "apps" table of
 * AppsDatabase, and reads them back. cacheInstalledApps rebuilds the table from PackageManager,
 * while cacheInstalledApp and saveAppInfo add a single row. queryCachedApp looks a row up by
 * package name and decodes its icon. All database work runs on AdExecutor background threads under
 * the AppIconCache.class lock, and each operation closes the database when done. In AppEntry, url
 * holds the display name and label holds the package name.
 */
package com.ralritor.mediation2;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.selbelia.util.BlendLog;
import com.ralritor.adcore.AdExecutor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class AppIconCache {

  public static byte[] toPngBytes(final Drawable drawable) {
    return AppIconCache.drawToPngBytes(drawable);
  }

  /**
   * Returns null when the intrinsic width or height is not positive, since a drawable with no
   * intrinsic size reports -1. Otherwise it renders at intrinsic size, so a 48x48 icon becomes a
   * 48x48 ARGB_8888 bitmap and then PNG bytes. PNG is lossless, so the quality value 100 is
   * ignored.
   */
  public static byte[] drawToPngBytes(final Drawable drawable) {
    ByteArrayOutputStream stream = null;
    final int width = drawable.getIntrinsicWidth();
    final int height = drawable.getIntrinsicHeight();
    if (width > 0 && height > 0) {
      final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      final Canvas canvas = new Canvas(bitmap);
      // Bounds must cover the canvas; with the default empty bounds the drawable would draw
      // nothing.
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      stream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      try {
        return stream.toByteArray();
      } finally {
        try {
          stream.close();
        } catch (final IOException e) {
          BlendLog.e(e);
        }
      }
    }
    return null;
  }

  public static void cacheInstalledApps() {
    AdExecutor.runInBackground(new Runnable() {
      @Override public void run() {
        synchronized (AppIconCache.class) {
          Context context = SdkCore.getInstance().getApplication();
          SQLiteDatabase database = AppsDatabase.getInstance(context).getWritableDatabase();

          // An empty where clause deletes every row, so the table mirrors only the packages found
          // now. The delete sits outside the transaction, so a rolled-back insert loop leaves the
          // table empty.
          database.delete("apps", "", new String[] {});

          //获取当前PackageManager对象
          final PackageManager manager = context.getPackageManager();
          //获取安装包的信息集合
          List<PackageInfo> packages = manager.getInstalledPackages(0);

          // setTransactionSuccessful is only reached when the loop finishes, so any exception
          // rolls back every insert from this run.
          database.beginTransaction();
          try {
            for (final PackageInfo packageInfo : packages) {
              // Packages without applicationInfo are skipped, as are icons with no intrinsic size.
              if (packageInfo.applicationInfo == null) {
                continue;
              }
              // 获取包对象的信息
              final AppEntry entry = new AppEntry();
              // 获取应用名称
              entry.url = packageInfo.applicationInfo.loadLabel(manager).toString();
              // 获取应用包名
              entry.label = packageInfo.applicationInfo.packageName;
              // 获取应用图标
              entry.icon = packageInfo.applicationInfo.loadIcon(manager);
              byte[] data = toPngBytes(entry.icon);
              if (data == null) {
                continue;
              }

              {
                ContentValues values = new ContentValues();
                values.put("pkg_name", entry.label);
                values.put("name", entry.url);
                values.put("icon", data);
                database.insert("apps", null, values);
              }
            }
            database.setTransactionSuccessful();
          } catch (Exception e) {
            BlendLog.e(e);
          } finally {
            database.endTransaction();
          }

          // Closing is safe for later callers because getWritableDatabase reopens a closed helper
          // database.
          database.close();
        }
      }
    });
  }

  /**
   * The package scan runs on the caller's thread; only the save moves to the background. Only the
   * first exact package-name match is saved, and no match does nothing. Each call inserts a new
   * row without removing earlier ones for that package.
   */
  public static void cacheInstalledApp(String packageName) {
    //获取当前PackageManager对象
    final PackageManager manager = SdkCore.getInstance().getApplication().getPackageManager();
    //获取安装包的信息集合
    List<PackageInfo> packages = manager.getInstalledPackages(0);

    for (final PackageInfo packageInfo : packages) {
      if (packageInfo.applicationInfo == null) {
        continue;
      }
      String name = packageInfo.applicationInfo.packageName;
      if (name.equals(packageName)) {
        // 获取包对象的信息
        final AppEntry entry = new AppEntry();
        // 获取应用名称
        entry.url = packageInfo.applicationInfo.loadLabel(manager).toString();
        // 获取应用包名
        entry.label = packageInfo.applicationInfo.packageName;
        // 获取应用图标
        entry.icon = packageInfo.applicationInfo.loadIcon(manager);

        saveAppInfo(entry);
        break;
      }
    }
  }

  /**
   * The callback runs on the background thread. It receives null for an empty name, a null cursor
   * or no matching row.
   */
  public static void queryCachedApp(final Context context, final String packageName, final AppInfoCallback callback) {
    AdExecutor.runInBackground(new Runnable() {
      @Override public void run() {
        synchronized (AppIconCache.class) {
          if (TextUtils.isEmpty(packageName)) {
            if (null != callback) {
              callback.onResult(null);
            }
            return;
          }

          SQLiteDatabase database = AppsDatabase.getInstance(context).getWritableDatabase();
          Cursor cursor =
              database.query("apps", null, "pkg_name =?", new String[] { packageName }, null, null,
                  null);
          if (null == cursor) {
            if (null != callback) {
              callback.onResult(null);
            }
            return;
          }

          // Only the first matching row is used when a package has several rows.
          if (cursor.moveToFirst()) {
            AppEntry entry = new AppEntry();
            entry.label = cursor.getString(cursor.getColumnIndex("pkg_name"));
            entry.url = cursor.getString(cursor.getColumnIndex("name"));
            byte[] data = cursor.getBlob(cursor.getColumnIndex("icon"));

            // A decode failure leaves icon null, but the entry with names is still returned.
            try {
              Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
              entry.icon = new BitmapDrawable(context.getResources(), bitmap);
            } catch (Exception e) {
            }
            cursor.close();
            database.close();

            if (null != callback) {
              callback.onResult(entry);
            }
            return;
          }

          cursor.close();
          database.close();
          if (null != callback) {
            callback.onResult(null);
          }
        }
      }
    });
  }

  /**
   * An icon with no intrinsic size saves nothing and reports nothing.
   */
  public static void saveAppInfo(final AppEntry appInfo) {
    AdExecutor.runInBackground(new Runnable() {
      @Override public void run() {
        synchronized (AppIconCache.class) {
          Application context = SdkCore.getInstance().getApplication();
          byte[] data = toPngBytes(appInfo.icon);
          if (data == null) {
            return;
          }
          SQLiteDatabase database = AppsDatabase.getInstance(context).getWritableDatabase();
          {
            ContentValues values = new ContentValues();
            values.put("pkg_name", appInfo.label);
            values.put("name", appInfo.url);
            values.put("icon", data);
            database.insert("apps", null, values);
          }
          database.close();
        }
      }
    });
  }

  /**
   * Called from the background thread that ran the query.
   */
  public interface AppInfoCallback {
    void onResult(AppEntry appInfo);
  }
}
