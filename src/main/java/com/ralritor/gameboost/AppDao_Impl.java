/*
 * Implements AppDao over the game_package table. Writes go through prepared insertion and deletion
 * adapters inside a transaction. Reads take a pooled query, run it through DBUtil and map each
 * cursor row to a PackageRecord, looking up the uid and package_name column indexes once. The
 * cursor and the query are released in finally blocks.
 */
package com.ralritor.gameboost;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AppDao_Impl implements AppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PackageRecord> __insertionAdapterOfPackageRecord;

  private final EntityDeletionOrUpdateAdapter<PackageRecord> __deletionAdapterOfPackageRecord;

  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageRecord = new EntityInsertionAdapter<PackageRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new record with the default uid gets its key
        // from SQLite. OR ABORT makes a duplicate package_name throw.
        return "INSERT OR ABORT INTO `game_package` (`uid`,`package_name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageRecord value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL, and the unique index allows several NULLs.
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
      }
    };
    this.__deletionAdapterOfPackageRecord = new EntityDeletionOrUpdateAdapter<PackageRecord>(__db) {
      @Override
      public String createQuery() {
        // Rows are deleted by uid only, so the record must carry the id read from the table. A
        // record made with the name-only constructor has uid 0 and matches no row.
        return "DELETE FROM `game_package` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final PackageRecord... records) {
    __db.assertNotSuspendingTransaction();
    // The whole batch runs in one transaction, so if any record fails, none of them is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageRecord.insert(records);
      // Without this call, endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PackageRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here.
      __deletionAdapterOfPackageRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PackageRecord> getAll() {
    final String _sql = "SELECT * FROM game_package";
    // Taken from a shared pool with 0 bind arguments and returned by release() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop, and a missing column throws.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final List<PackageRecord> _result = new ArrayList<PackageRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PackageRecord _item;
        _item = new PackageRecord();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setId(_tmpUid);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PackageRecord findByName(final String packageName) {
    final String _sql = "SELECT * FROM game_package WHERE package_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and "= NULL" matches no row in SQL, so the result is null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final PackageRecord _result;
      // LIMIT 1 with moveToFirst reads at most one row, and no row gives null.
      if(_cursor.moveToFirst()) {
        _result = new PackageRecord();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setId(_tmpUid);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _result.setPackageName(_tmpPackageName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
