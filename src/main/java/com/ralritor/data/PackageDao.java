/*
 * Declares the SQL that Room implements in PackageDao_Impl for reading, adding and clearing rows
 * and for flag updates on the package table.
 */
package com.ralritor.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * DAO of LockedPackageDatabase.
 */
@Dao
public interface PackageDao {

    @Query("SELECT * FROM package")
    List<LockedPackage> getAll();

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM package WHERE package_name = :packageName LIMIT 1")
    LockedPackage findByPackageName(String packageName);

    @Insert
    void insert(LockedPackage... apps);

    @Query("DELETE FROM package")
    void deleteAll();

    /**
     * Updates by name, so an unknown package changes no row.
     */
    @Query("UPDATE package SET setUnLock = :unlocked WHERE package_name = :packageName")
    void setUnLock(String packageName, boolean unlocked);

    @Query("UPDATE package SET locked = :locked WHERE package_name = :packageName")
    void setLocked(String packageName, boolean locked);
}
