/*
 * Wraps the Room database of per-package lock state behind one shared instance. Every method goes
 * straight to PackageDao, so nothing is cached here and two calls in a row can see different rows.
 * shouldLock needs both flags in the right state, isLocked reads only locked, and isAppLocked
 * reads only setUnLock.
 */
package com.ralritor.core;

import android.app.Application;

import androidx.room.Room;

import com.ralritor.applock.db.package_locked.LockedPackageDatabase;
import com.ralritor.data.LockedPackage;
import com.ralritor.data.PackageDao;

import java.util.List;

/**
 * The installed-app list the home screen syncs and the app lock's state per package, over
 * LockedPackageDatabase. A package is locked when the user protects it (LockedPackage.locked) and it
 * has not been unlocked with the pattern since it was last locked (setUnLock).
 */
public class AppListDao {

    /**
     * File name Room opens in the app's databases folder.
     */
    public static final String DATABASE_NAME = "locked_package.db";

    /**
     * Shared instance, rebuilt by getInstance when a different Application is passed.
     */
    private static AppListDao instance;

    private final Application application;
    private final LockedPackageDatabase database;

    private AppListDao(Application application) {
        this.application = application;
        // The lock screen unlocks from its pattern callback on the main thread.
        this.database = Room.databaseBuilder(application, LockedPackageDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized AppListDao getInstance(Application application) {
        // Compared by reference, so a different Application object replaces the instance and opens
        // a new database.
        if (instance == null || instance.application != application) {
            instance = new AppListDao(application);
        }
        return instance;
    }

    private PackageDao dao() {
        return database.packageDao();
    }

    public List<LockedPackage> getAll() {
        return dao().getAll();
    }

    public void insert(LockedPackage app) {
        dao().insert(app);
    }

    public void deleteAll() {
        dao().deleteAll();
    }

    /**
     * True unless the package was unlocked and not locked again; a package not in the list counts
     * as locked, so there is nothing to lock again.
     */
    public boolean isAppLocked(String packageName) {
        LockedPackage app = dao().findByPackageName(packageName);
        return app == null || !app.isSetUnLock();
    }

    /**
     * Whether opening the package must show the lock screen.
     */
    public boolean shouldLock(String packageName) {
        LockedPackage app = dao().findByPackageName(packageName);
        // e.g. locked true with setUnLock false gives true; after unlockPackage it gives false
        // until lockApp or setLocked with true.
        return app != null && app.isLocked() && !app.isSetUnLock();
    }

    /**
     * Locks the package again after it was unlocked.
     */
    public void lockApp(String packageName) {
        dao().setUnLock(packageName, false);
    }

    /**
     * Leaves the package open after the right pattern, until lockApp.
     */
    public void unlockPackage(String packageName) {
        dao().setUnLock(packageName, true);
    }

    /**
     * Same update as lockApp and unlockPackage, with the flag chosen by the caller.
     */
    public void setUnlockState(String packageName, boolean unlocked) {
        dao().setUnLock(packageName, unlocked);
    }

    /**
     * Whether the user protects the package (its switch on the app-lock screen).
     */
    public boolean isLocked(String packageName) {
        LockedPackage app = dao().findByPackageName(packageName);
        return app != null && app.isLocked();
    }

    /**
     * Protects the package, locked from now on, or stops protecting it; a package not in the
     * list yet is added.
     */
    public void setLocked(String packageName, boolean locked) {
        // A new row keeps setUnLock false from its constructor, so a package protected on insert
        // is locked at once.
        if (dao().findByPackageName(packageName) == null) {
            LockedPackage app = new LockedPackage(packageName);
            app.setLocked(locked);
            dao().insert(app);
        } else {
            dao().setLocked(packageName, locked);
            // Turning protection off leaves setUnLock as it was; turning it on clears it so the
            // package locks again.
            if (locked) {
                dao().setUnLock(packageName, false);
            }
        }
    }

    public void release() {
        // Closes the Room database this instance owns.
        database.close();
    }
}
