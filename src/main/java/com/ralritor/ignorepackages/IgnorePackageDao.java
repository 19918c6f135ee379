/*
 * Room access to the package table: list every entry, look one up by package name, insert entries,
 * and delete an entry matched by its uid.
 */
package com.ralritor.ignorepackages;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralritor.dao.BaseDao;

import java.util.List;

/**
 * DAO of IgnorePackageDatabase.
 */
@Dao
public interface IgnorePackageDao extends BaseDao {

    @Query("SELECT * FROM package")
    List<IgnoreEntry> getAll();

    @Query("SELECT * FROM package WHERE package_name = :packageName LIMIT 1")
    IgnoreEntry findByPackageName(String packageName);

    @Insert
    void insert(IgnoreEntry... entries);

    @Delete
    void delete(IgnoreEntry entry);
}
