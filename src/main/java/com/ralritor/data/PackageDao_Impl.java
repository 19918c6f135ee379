/*
 * Implements PackageDao against a RoomDatabase, running each write in its own transaction and
 * mapping rows to LockedPackage by column name. Write statements are compiled once per instance
 * through SharedSQLiteStatement and borrowed per call with acquire and release. Reads build a
 * RoomSQLiteQuery, run it through DBUtil, and convert each cursor row with one shared converter.
 * Booleans are stored as 1 and 0 and read back as nonzero.
 */
package com.ralritor.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PackageDao_Impl implements PackageDao {
  /**
   * Database that all statements and transactions go through.
   */
  private final RoomDatabase __db;

  /**
   * Binds one LockedPackage per row for the insert statement.
   */
  private final EntityInsertionAdapter<LockedPackage> __insertionAdapterOfLockedPackage;

  /**
   * Reusable compiled statements, one per write query, taken with acquire and returned with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetUnLock;

  private final SharedSQLiteStatement __preparedStmtOfSetLocked;

  public PackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLockedPackage = new EntityInsertionAdapter<LockedPackage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate package_name fail the statement; nullif turns a uid of 0 into
        // NULL so SQLite picks the next id.
        return "INSERT OR ABORT INTO `package` (`uid`,`package_name`,`locked`,`setUnLock`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockedPackage value) {
        stmt.bindLong(1, value.getUid());
        // A null name is bound as SQL NULL, since bindString cannot take null.
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        final int _tmp;
        // Booleans go in as 1 or 0.
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSetUnLock() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM package";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnLock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE package SET setUnLock = ? WHERE package_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLocked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE package SET locked = ? WHERE package_name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LockedPackage... apps) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All rows of one varargs call go in one transaction, so a failing row rolls back the others.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLockedPackage.insert(apps);
      __db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, ending the transaction rolls it back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it returns to
    // the pool even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void setUnLock(final String packageName, final boolean unlocked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUnLock.acquire();
    // Argument 1 is the flag and argument 2 the name, matching the order of the placeholders in
    // the query.
    int _argIndex = 1;
    final int _tmp;
    _tmp = unlocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetUnLock.release(_stmt);
    }
  }

  /**
   * Same shape as setUnLock, on the locked column.
   */
  @Override
  public void setLocked(final String packageName, final boolean locked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLocked.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = locked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLocked.release(_stmt);
    }
  }

  @Override
  public List<LockedPackage> getAll() {
    final String _sql = "SELECT * FROM package";
    // No arguments, so the query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false and there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the cursor's row count to avoid regrowth.
      final List<LockedPackage> _result = new ArrayList<LockedPackage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comRalritorDataLockedPackage(_cursor));
      }
      return _result;
    } finally {
      // Cursor and query are released in finally even when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LockedPackage findByPackageName(final String packageName) {
    final String _sql = "SELECT * FROM package WHERE package_name = ? LIMIT 1";
    // One bind slot for the package name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LockedPackage _result;
      // An empty result returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comRalritorDataLockedPackage(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column indexes are looked up by name on every call, so column order in the table does not
   * matter; a missing column throws.
   */
  private LockedPackage __entityCursorConverter_comRalritorDataLockedPackage(Cursor cursor) {
    final LockedPackage _entity;
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
    final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(cursor, "locked");
    final int _cursorIndexOfSetUnLock = CursorUtil.getColumnIndexOrThrow(cursor, "setUnLock");
    _entity = new LockedPackage();
    final int _tmpUid;
    _tmpUid = cursor.getInt(_cursorIndexOfUid);
    _entity.setUid(_tmpUid);
    final String _tmpPackageName;
    _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
    _entity.setPackageName(_tmpPackageName);
    final boolean _tmpLocked;
    final int _tmp;
    _tmp = cursor.getInt(_cursorIndexOfLocked);
    // Any nonzero value reads as true, e.g. 1 or 2.
    _tmpLocked = _tmp != 0;
    _entity.setLocked(_tmpLocked);
    final boolean _tmpSetUnLock;
    final int _tmp_1;
    _tmp_1 = cursor.getInt(_cursorIndexOfSetUnLock);
    _tmpSetUnLock = _tmp_1 != 0;
    _entity.setSetUnLock(_tmpSetUnLock);
    return _entity;
  }
}
