package co.ralritor.base.db.game_boost;

import com.ralritor.gameboost.AppDao;
import com.ralritor.gameboost.AppDao_Impl;
import com.ralritor.n2.e0;
import com.ralritor.n2.t;
import com.ralritor.r2.h;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GamePackageDatabase_Impl extends GamePackageDatabase {
    public volatile AppDao gamePackageDaoInstance;

    @Override
    public com.ralritor.u2.d a(com.ralritor.n2.d configuration) {
        // The first hash passed after the callback must equal the identity_hash written into
        // room_master_table below. Any schema change must update both together.
        final e0 _openCallback = new e0(configuration, new e0.a_2(1) {
            @Override
            public void a(com.ralritor.u2.c _db) {
                _db.b("CREATE TABLE IF NOT EXISTS `game_package` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT)");
                // Unique package_name: inserting a package already present conflicts. Several null
                // names remain allowed.
                _db.b("CREATE UNIQUE INDEX IF NOT EXISTS `index_game_package_package_name` ON `game_package` (`package_name`)");
                _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd671f8958926072b8ca73388cfaa29f5')");
            }

            @Override
            public void b(com.ralritor.u2.c _db) {
                _db.b("DROP TABLE IF EXISTS `game_package`");
                // Registered callbacks run after the table drop, each with the same database
                // handle.
                if (GamePackageDatabase_Impl.this.h_3 != null) {
                    for (int _i = 0, _size = GamePackageDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
                        GamePackageDatabase_Impl.this.h_3.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void c(com.ralritor.u2.c _db) {
                if (GamePackageDatabase_Impl.this.h_3 != null) {
                    for (int _i = 0, _size = GamePackageDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
                        GamePackageDatabase_Impl.this.h_3.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(com.ralritor.u2.c _db) {
                // The handle is stored before a(_db) and the callbacks run, so code reached from
                // them sees the open database.
                GamePackageDatabase_Impl.this.a = _db;
                GamePackageDatabase_Impl.this.a(_db);
                if (GamePackageDatabase_Impl.this.h_3 != null) {
                    for (int _i = 0, _size = GamePackageDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
                        GamePackageDatabase_Impl.this.h_3.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(com.ralritor.u2.c _db) {
            }

            @Override
            public void f(com.ralritor.u2.c _db) {
                com.ralritor.r2.c.a(_db);
            }

            @Override
            public e0.b_2 g(com.ralritor.u2.c _db) {
                // The expected schema for uid, the key at position 1, and package_name, not part
                // of the key. If the live table differs in columns, foreign keys or indices, g
                // returns a failed result that carries both descriptions.
                final HashMap<String, h.a_2> _columnsGamePackage = new HashMap<String, h.a_2>(2);
                _columnsGamePackage.put("uid", new h.a_2("uid", "INTEGER", true, 1, null, 1));
                _columnsGamePackage.put("package_name", new h.a_2("package_name", "TEXT", false, 0, null, 1));
                final HashSet<h.b_2> _foreignKeysGamePackage = new HashSet<h.b_2>(0);
                final HashSet<h.d> _indicesGamePackage = new HashSet<h.d>(1);
                _indicesGamePackage.add(new h.d("index_game_package_package_name", true, Arrays.asList("package_name")));
                final h _infoGamePackage = new h("game_package", _columnsGamePackage, _foreignKeysGamePackage, _indicesGamePackage);
                final h _existingGamePackage = h.a(_db, "game_package");
                if (!_infoGamePackage.equals(_existingGamePackage)) {
                    return new e0.b_2(false, "game_package(co.ralritor.base.db.game_boost.GamePackage).\n"
                            + " Expected:\n" + _infoGamePackage + "\n"
                            + " Found:\n" + _existingGamePackage);
                }
                return new e0.b_2(true, null);
            }
        }, "d671f8958926072b8ca73388cfaa29f5", "94fd318d2569ccd98d0e7d0e9831d474");
        final com.ralritor.u2.d.b_2 _sqliteConfig = com.ralritor.u2.d.b_2.a(configuration.b)
                .a(configuration.c)
                .a(_openCallback)
                .a();
        final com.ralritor.u2.d _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public t f() {
        // There are no shadow tables or views, and game_package is the only table tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new t(this, _shadowTablesMap, _viewTables, "game_package");
    }

    /**
     * The delete runs inside a transaction. The checkpoint and VACUUM sit in finally, after the
     * transaction has ended, because SQLite cannot VACUUM inside one. They run even if the delete
     * throws.
     */
    @Override
    public void d() {
        super.a();
        final com.ralritor.u2.c _db = super.k().b();
        try {
            super.c();
            _db.b("DELETE FROM `game_package`");
            super.q();
        } finally {
            super.g();
            _db.d("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.N()) {
                _db.b("VACUUM");
            }
        }
    }

    @Override
    public AppDao gamePackageDao() {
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
