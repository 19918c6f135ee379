/*
 * Room queries over game_package: all rows, one row by exact package name or null, a batch insert,
 * and a delete by primary key.
 */
package com.ralritor.gameboost;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralritor.dao.BaseDao;

import java.util.List;

/**
 * DAO of GamePackageDatabase.
 */
@Dao
public interface AppDao extends BaseDao {

    @Query("SELECT * FROM game_package")
    List<PackageRecord> getAll();

    @Query("SELECT * FROM game_package WHERE package_name = :packageName LIMIT 1")
    PackageRecord findByName(String packageName);

    /**
     * The plain insert aborts on conflict, so adding a package already in the unique package_name
     * index throws.
     */
    @Insert
    void insertAll(PackageRecord... records);

    @Delete
    void delete(PackageRecord record);
}
