/*
 * Room implementation of IgnorePackageDatabase. createOpenHelper builds a RoomOpenHelper delegate
 * that creates, drops, opens and validates the `package` table and its unique index on
 * package_name, then passes it to the configuration's SQLite helper factory. On open, the database
 * is stored here and the invalidation tracker from createInvalidationTracker starts watching
 * `package`. clearAllTables deletes every row in a transaction and then checkpoints and vacuums.
 * ignorePackageDao lazily creates a single IgnorePackageDao_Impl per instance.
 */
package co.ralritor.base.db.ignore_package;

import com.ralritor.ignorepackages.IgnorePackageDao;
import com.ralritor.ignorepackages.IgnorePackageDao_Impl;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class IgnorePackageDatabase_Impl extends IgnorePackageDatabase {
  /**
   * Set only inside the synchronized block of ignorePackageDao; volatile so that readers outside
   * the lock never see a half-built DAO.
   */
  public volatile IgnorePackageDao ignorePackageDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // Version 1 here must equal the @Database version. The identity and legacy hashes after the
    // delegate are compared with room_master_table on every open.
    final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // `add` is an SQLite keyword, so the column name stays quoted in backticks here and in any
        // hand-written query.
        db.execSQL("CREATE TABLE IF NOT EXISTS `package` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `add` INTEGER NOT NULL)");
        // Makes package_name unique: inserting a second row with the same name fails with a
        // constraint error, although SQLite still allows several rows whose package_name is NULL.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_package_package_name` ON `package` (`package_name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23e1e3f1fd5d6b2a622c4942a7289363')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Dropping `package` also drops its index; registered callbacks are then told of the
        // destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `package`");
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
        IgnorePackageDatabase_Impl.this.mDatabase = db;
        IgnorePackageDatabase_Impl.this.internalInitInvalidationTracker(db);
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
        // Expected columns: uid is a non-null INTEGER primary key at position 1, package_name is
        // nullable TEXT, and add is a non-null INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPackage = new HashMap<String, TableInfo.Column>(3);
        _columnsPackage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsPackage.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
        _columnsPackage.put("add", new TableInfo.Column("add", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackage = new HashSet<TableInfo.Index>(1);
        // The unique single-column index must be present under exactly this name, or validation
        // fails even when the columns match.
        _indicesPackage.add(new TableInfo.Index("index_package_package_name", true, Arrays.asList("package_name")));
        final TableInfo _infoPackage = new TableInfo("package", _columnsPackage, _foreignKeysPackage, _indicesPackage);
        // Compares the table found on disk with the expectation above; on mismatch, the result
        // carries both descriptions and reports the schema as invalid.
        final TableInfo _existingPackage = TableInfo.read(db, "package");
        if (! _infoPackage.equals(_existingPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "package(co.ralritor.base.db.ignore_package.IgnorePackage).\n"
                  + " Expected:\n" + _infoPackage + "\n"
                  + " Found:\n" + _existingPackage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }
    }, "23e1e3f1fd5d6b2a622c4942a7289363", "a8373282881cfa4c75c105f107b2017a");
    // The helper uses the configured database name and delegates create, open and upgrade to the
    // RoomOpenHelper above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(callback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only writes to `package` trigger observer notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "package");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed, because the work below
    // blocks.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `package`");
      super.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, even after a failed delete; the full checkpoint then moves
      // the write-ahead log into the database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if an enclosing transaction is
      // still open; the delete itself is unaffected.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IgnorePackageDao ignorePackageDao() {
    // Fast path without locking; the repeated null check under the lock means that concurrent
    // first calls still produce one shared DAO.
    if (ignorePackageDao != null) {
      return ignorePackageDao;
    } else {
      synchronized(this) {
        if(ignorePackageDao == null) {
          ignorePackageDao = new IgnorePackageDao_Impl(this);
        }
        return ignorePackageDao;
      }
    }
  }
}
