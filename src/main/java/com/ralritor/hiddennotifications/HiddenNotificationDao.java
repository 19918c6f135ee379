/*
 * Room data access for the notification table: read every row, insert items and get their new row
 * ids back, and delete one item by its key.
 */
package com.ralritor.hiddennotifications;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralritor.dao.BaseDao;

import java.util.List;

/**
 * DAO of HiddenNotificationDatabase.
 */
@Dao
public interface HiddenNotificationDao extends BaseDao {

    @Query("SELECT * FROM notification")
    List<AppItem> getAll();

    @Insert
    long[] insert(AppItem... items);

    @Delete
    void delete(AppItem item);
}
