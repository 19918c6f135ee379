/*
 * Declares a Room database, version 1, that holds the LockedPackage entity table with schema
 * export off, and exposes its PackageDao.
 */
package com.ralritor.applock.db.package_locked;

import androidx.room.RoomDatabase;

import com.ralritor.data.LockedPackage;
import com.ralritor.data.PackageDao;

/**
 * @Description 创建database对象
 */
@androidx.room.Database(entities = {LockedPackage.class}, version = 1, exportSchema = false)
abstract public class LockedPackageDatabase extends RoomDatabase {

    abstract public PackageDao packageDao();

}
