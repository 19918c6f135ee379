/*
 * Room implementation of HiddenNotificationDatabase. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops, opens and validates the single `notification` table, and passes it
 * to the configuration's SQLite helper factory. On open, the delegate stores the database on this
 * instance and starts the invalidation tracker that createInvalidationTracker set up for that one
 * table. clearAllTables empties the table inside a transaction, then checkpoints and vacuums.
 * notificationDao lazily builds one HiddenNotificationDao_Impl per database instance and shares it
 * with every later caller.
 */
package co.ralritor.base.db.hidden_notifications;

import com.ralritor.hiddennotifications.HiddenNotificationDao;
import com.ralritor.hiddennotifications.HiddenNotificationDao_Impl;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HiddenNotificationDatabase_Impl extends HiddenNotificationDatabase {
  /**
   * Assigned only under the lock in notificationDao; volatile so that a thread taking the unlocked
   * fast path sees a fully constructed DAO.
   */
  public volatile HiddenNotificationDao notificationDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The delegate's version 1 must match the @Database version. The two trailing strings are the
    // identity hash and legacy hash, which RoomOpenHelper compares with the value stored in
    // room_master_table when the database opens.
    final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `title` TEXT, `content` TEXT, `checked` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the current identity hash, so a later open can tell whether the file's schema
        // still matches this code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bef0f9adbed9b78d184d1695e0618243')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `notification`");
        // Listeners learn of the destructive migration only after the table is gone; the loop is
        // skipped when mCallbacks is null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // store the opened database on the outer instance and set up its tracking
        HiddenNotificationDatabase_Impl.this.mDatabase = db;
        HiddenNotificationDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Expected shape of `notification`: uid is a non-null INTEGER at primary-key position 1,
        // package_name, title and content are nullable TEXT, and checked is a non-null INTEGER;
        // there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(5);
        _columnsNotification.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsNotification.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotification.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsNotification.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        // Reads the table as it really exists in the file. Any difference in columns, keys or
        // indices fails validation, and the message prints both descriptions; for example, a file
        // without `checked` would show four columns under Found.
        final TableInfo _existingNotification = TableInfo.read(db, "notification");
        if (! _infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "notification(co.ralritor.base.db.hidden_notifications.HiddenNotification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }
    }, "bef0f9adbed9b78d184d1695e0618243", "9bdc381c9741392a760530ccffe6becd");
    // The helper opens the configured database name and calls back into the RoomOpenHelper above
    // for create, open and upgrade.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(callback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, `notification` is the only table observed, so observers
    // are notified after writes to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // since the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notification`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the delete throws, so the transaction is always ended; the checkpoint then
      // copies the write-ahead log back into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller holds an
      // outer transaction; the rows are still deleted in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HiddenNotificationDao notificationDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second check inside
    // the lock stops two racing threads from each building a DAO.
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new HiddenNotificationDao_Impl(this);
        }
        return notificationDao;
      }
    }
  }
}
