/*
 * Carries out IgnorePackageDao on the package table through Room. The constructor prepares an
 * insert and a delete statement adapter for the given database; insert and delete each run inside
 * a transaction that commits only if the adapter call returns. getAll and findByPackageName share
 * one row mapping: look up column positions, copy uid, package_name and add into a new
 * IgnoreEntry, then close the cursor and release the pooled query in a finally block.
 */
package com.ralritor.ignorepackages;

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

public final class IgnorePackageDao_Impl implements IgnorePackageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IgnoreEntry> __insertionAdapterOfIgnoreEntry;

  private final EntityDeletionOrUpdateAdapter<IgnoreEntry> __deletionAdapterOfIgnoreEntry;

  public IgnorePackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIgnoreEntry = new EntityInsertionAdapter<IgnoreEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `package` (`uid`,`package_name`,`add`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoreEntry value) {
        stmt.bindLong(1, value.getUid());
        // A null name is bound as SQL NULL because bindString rejects null.
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        final int _tmp;
        // ignored true is written as 1 and false as 0 into the add column.
        _tmp = value.isIgnored() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfIgnoreEntry = new EntityDeletionOrUpdateAdapter<IgnoreEntry>(__db) {
      @Override
      public String createQuery() {
        // Only uid is matched, so an entry must carry the uid it was read back with; one built
        // from a package name alone still has uid 0.
        return "DELETE FROM `package` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoreEntry value) {
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  @Override
  public void insert(final IgnoreEntry... entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For entries [a, b] where b's package is already listed, b aborts, the exception skips
      // setTransactionSuccessful, and a is rolled back too.
      __insertionAdapterOfIgnoreEntry.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final IgnoreEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A uid with no matching row is not an error; the deleted count is dropped.
      __deletionAdapterOfIgnoreEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IgnoreEntry> getAll() {
    final String _sql = "SELECT * FROM package";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      // The ignored flag lives in the column named add.
      final int _cursorIndexOfIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "add");
      final List<IgnoreEntry> _result = new ArrayList<IgnoreEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IgnoreEntry _item;
        _item = new IgnoreEntry();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final boolean _tmpIgnored;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIgnored);
        // Nonzero reads as true: a stored 1 becomes ignored true.
        _tmpIgnored = _tmp != 0;
        _item.setIgnored(_tmpIgnored);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IgnoreEntry findByPackageName(final String packageName) {
    final String _sql = "SELECT * FROM package WHERE package_name = ? LIMIT 1";
    // One bind slot for the package-name placeholder, filled at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and package_name = NULL matches no row in SQL, so the result is then
    // null.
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
      final int _cursorIndexOfIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "add");
      final IgnoreEntry _result;
      // An empty cursor yields null rather than an empty entry, so a package not on the list
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new IgnoreEntry();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _result.setPackageName(_tmpPackageName);
        final boolean _tmpIgnored;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIgnored);
        _tmpIgnored = _tmp != 0;
        _result.setIgnored(_tmpIgnored);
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
