/*
 * Carries out HiddenNotificationDao against the notification table through Room. The constructor
 * builds one insert and one delete statement adapter tied to the given database. Each write wraps
 * its adapter call in a transaction that is marked successful only after the call returns, so a
 * throw rolls the whole call back. getAll runs a pooled query, copies each cursor row into a new
 * AppItem, and closes the cursor and releases the query on every path.
 */
package com.ralritor.hiddennotifications;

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

public final class HiddenNotificationDao_Impl implements HiddenNotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppItem> __insertionAdapterOfAppItem;

  private final EntityDeletionOrUpdateAdapter<AppItem> __deletionAdapterOfAppItem;

  public HiddenNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppItem = new EntityInsertionAdapter<AppItem>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a uid of 0 as NULL, so unsaved items let SQLite pick the key; OR ABORT
        // makes a constraint conflict throw instead of skipping the row.
        return "INSERT OR ABORT INTO `notification` (`uid`,`package_name`,`title`,`content`,`checked`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppItem value) {
        stmt.bindLong(1, value.getUid());
        // Null text is bound as SQL NULL, since bindString rejects null.
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        final int _tmp;
        // SQLite has no boolean type, so checked is stored as 1 or 0.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfAppItem = new EntityDeletionOrUpdateAdapter<AppItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by uid; an item whose uid is not in the table deletes nothing.
        return "DELETE FROM `notification` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppItem value) {
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  @Override
  public long[] insert(final AppItem... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids come back in the same order as items, for example [7, 8] for two new items; if any
      // insert aborts, the exception skips setTransactionSuccessful and every row of this call is
      // rolled back.
      long[] _result = __insertionAdapterOfAppItem.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is dropped here.
      __deletionAdapterOfAppItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AppItem> getAll() {
    final String _sql = "SELECT * FROM notification";
    // Acquired with zero bind arguments because the SQL has no placeholders, and released in the
    // finally block so it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a missing column throws here rather
      // than reading the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final List<AppItem> _result = new ArrayList<AppItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppItem _item;
        _item = new AppItem();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpPackageName;
        // getString returns null for a NULL column, so missing text stays null on the item.
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        // Any nonzero value reads as true: a stored 1 gives true, 0 gives false.
        _tmpChecked = _tmp != 0;
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
