/*
 * Room database base whose subclasses each expose one DAO of type T through getDao.
 */
package co.ralritor.base.db;

import androidx.room.RoomDatabase;

public abstract class CommonRoomDatabase<T extends com.ralritor.dao.BaseDao> extends RoomDatabase {

    public abstract T getDao();

}
