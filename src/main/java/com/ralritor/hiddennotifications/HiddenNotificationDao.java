package com.ralritor.hiddennotifications;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralritor.dao.AppListAdapter;

import java.util.List;

/**
 * DAO of HiddenNotificationDatabase.
 */
@Dao
public interface HiddenNotificationDao extends AppListAdapter {

    @Query("SELECT * FROM notification")
    List<AppItem> getAll();

    @Insert
    long[] insert(AppItem... items);

    @Delete
    void delete(AppItem item);
}
