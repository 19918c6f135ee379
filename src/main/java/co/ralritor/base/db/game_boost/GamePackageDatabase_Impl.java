/*
 * Concrete Room database for the game_package table. createOpenHelper wires a RoomOpenHelper
 * delegate into the configured SQLite open-helper factory, and that delegate creates, drops,
 * validates and opens the schema, passing each lifecycle event on to any registered callbacks.
 * onOpen stores the database handle, after which the invalidation tracker built by
 * createInvalidationTracker watches game_package for changes. clearAllTables empties the table off
 * the main thread, and gamePackageDao hands out one lazily built AppDao_Impl shared by all
 * callers.
 */
package co.ralritor.base.db.game_boost;

import com.ralritor.gameboost.AppDao;
import com.ralritor.gameboost.AppDao_Impl;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GamePackageDatabase_Impl extends GamePackageDatabase {
    public volatile AppDao gamePackageDaoInstance;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Delegate version 1 matches the @Database version. The identity hash passed below must
        // equal the one that createAllTables writes into room_master_table, because RoomOpenHelper
        // compares the two on open to detect a changed schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `game_package` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT)");
                // The unique index lets each package_name appear in at most one row, though
                // several rows with a NULL package_name are still allowed, because SQLite treats
                // NULLs as distinct in unique indexes.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_game_package_package_name` ON `game_package` (`package_name`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row under the fixed id, so running table
                // creation again overwrites that row instead of adding another.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd671f8958926072b8ca73388cfaa29f5')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Only game_package is dropped here; afterwards each registered callback is told
                // through onDestructiveMigration that its data was discarded.
                _db.execSQL("DROP TABLE IF EXISTS `game_package`");
                if (GamePackageDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = GamePackageDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        GamePackageDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (GamePackageDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = GamePackageDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        GamePackageDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The handle is stored before internalInitInvalidationTracker and the callbacks run, so code reached from
                // them sees the open database.
                GamePackageDatabase_Impl.this.mDatabase = _db;
                GamePackageDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (GamePackageDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = GamePackageDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        GamePackageDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Any FTS sync triggers are removed before a migration runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The expected schema for uid, the key at position 1, and package_name, not part
                // of the key. If the live table differs in columns, foreign keys or indices, it
                // returns a failed result that carries both descriptions.
                final HashMap<String, TableInfo.Column> _columnsGamePackage = new HashMap<String, TableInfo.Column>(2);
                _columnsGamePackage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsGamePackage.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGamePackage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGamePackage = new HashSet<TableInfo.Index>(1);
                _indicesGamePackage.add(new TableInfo.Index("index_game_package_package_name", true, Arrays.asList("package_name")));
                final TableInfo _infoGamePackage = new TableInfo("game_package", _columnsGamePackage, _foreignKeysGamePackage, _indicesGamePackage);
                final TableInfo _existingGamePackage = TableInfo.read(_db, "game_package");
                if (!_infoGamePackage.equals(_existingGamePackage)) {
                    return new RoomOpenHelper.ValidationResult(false, "game_package(co.ralritor.base.db.game_boost.GamePackage).\n"
                            + " Expected:\n" + _infoGamePackage + "\n"
                            + " Found:\n" + _existingGamePackage);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d671f8958926072b8ca73388cfaa29f5", "94fd318d2569ccd98d0e7d0e9831d474");
        // The platform-level helper takes the database file name from the configuration and uses
        // this RoomOpenHelper as its callback, so every create, upgrade and open event passes
        // through the delegate above.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views are declared, so game_package is the only table
        // tracked, and its observers are notified after it changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game_package");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries, because the delete and the VACUUM below block.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE leaves the AUTOINCREMENT counter in sqlite_sequence untouched, so uid values
            // after clearing keep rising above the highest one ever used.
            _db.execSQL("DELETE FROM `game_package`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint's result cursor is closed at once; the FULL checkpoint moves WAL
            // content into the main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer transaction that this endTransaction did not finish.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AppDao gamePackageDao() {
        // Double-checked locking: the volatile field lets the unsynchronized read see a fully
        // built DAO, and the second check inside the lock stops two threads from each creating
        // one.
        if (gamePackageDaoInstance != null) {
            return gamePackageDaoInstance;
        } else {
            synchronized (this) {
                if(gamePackageDaoInstance == null) {
                    gamePackageDaoInstance = new AppDao_Impl(this);
                }
                return gamePackageDaoInstance;
            }
        }
    }

}
