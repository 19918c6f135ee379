/*
 * Implements the Room database for its single package table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table, and passes it to
 * the configured SQLite open-helper factory. clearAllTables empties the table off the main thread.
 * packageDao lazily builds one DAO that all callers share.
 */
package com.ralritor.applock.db.package_locked;

import androidx.room.RoomDatabase;

import com.ralritor.data.PackageDao;
import com.ralritor.data.PackageDao_Impl;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LockedPackageDatabase_Impl extends LockedPackageDatabase {
  /**
   * Volatile so that a thread reading it outside the lock in packageDao sees a fully built DAO; it
   * stays null until the first packageDao call.
   */
  public volatile PackageDao _packageDao;

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the database allows them, because the delete,
    // checkpoint and VACUUM block on disk.
    super.assertNotMainThread();
    androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `package`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even if the delete fails; the full WAL checkpoint writes
      // logged changes back into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open, for example when clearAllTables was called within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "package");
  }

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1; the two strings passed after it are the current
    // and legacy identity hashes that RoomOpenHelper compares with room_master_table when opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `package` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `locked` INTEGER NOT NULL, `setUnLock` INTEGER NOT NULL)");
        // No two rows can share a package_name, but because the column is nullable, SQLite still
        // accepts several rows whose name is NULL.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_package_package_name` ON `package` (`package_name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same literal passed to RoomOpenHelper below, and the two must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0356f86381d880555a3c6176269f07f')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `package`");
        // mCallbacks can be null, so each callback loop checks it first; here
        // onDestructiveMigration fires after the table is dropped.
        if (LockedPackageDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LockedPackageDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) LockedPackageDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (LockedPackageDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LockedPackageDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) LockedPackageDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Stores the handle before internalInitInvalidationTracker and the callbacks run, so they see the open database.
        LockedPackageDatabase_Impl.this.mDatabase = _db;
        LockedPackageDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (LockedPackageDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LockedPackageDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) LockedPackageDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPackage = new HashMap<String, TableInfo.Column>(4);
        // In each column spec the boolean means NOT NULL and the next number is the primary-key
        // position: 1 for uid and 0 for the others.
        _columnsPackage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsPackage.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
        _columnsPackage.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
        _columnsPackage.put("setUnLock", new TableInfo.Column("setUnLock", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackage = new HashSet<TableInfo.Index>(1);
        _indicesPackage.add(new TableInfo.Index("index_package_package_name", true, Arrays.asList("package_name")));
        final TableInfo _infoPackage = new TableInfo("package", _columnsPackage, _foreignKeysPackage, _indicesPackage);
        final TableInfo _existingPackage = TableInfo.read(_db, "package");
        // Any difference in columns, types, nullability, keys or the index returns false, and the
        // open fails with a message that lists the expected and found shapes.
        if (!_infoPackage.equals(_existingPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "package(com.ralritor.applock.db.package_locked.LockedPackage).\n"
                  + " Expected:\n" + _infoPackage + "\n"
                  + " Found:\n" + _existingPackage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d0356f86381d880555a3c6176269f07f", "05e518df3b2556f194e9e588305989dc");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public PackageDao packageDao() {
    // Double-checked locking: the unlocked read serves calls after the first, and the second check
    // inside synchronized keeps two racing first callers from building two DAOs.
    if (_packageDao != null) {
      return _packageDao;
    } else {
      synchronized(this) {
        if(_packageDao == null) {
          _packageDao = new PackageDao_Impl(this);
        }
        return _packageDao;
      }
    }
  }
}
