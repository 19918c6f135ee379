package com.ralritor.applock.db.package_locked;

import androidx.room.RoomDatabase;

import com.ralritor.data.PackageDao;
import com.ralritor.data.PackageDaoImpl;
import com.ralritor.n2.e0;
import com.ralritor.n2.t;
import com.ralritor.r2.h;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LockedPackageDatabase_Impl extends LockedPackageDatabase {
  public volatile PackageDao _packageDao;

  @Override
  public void d() {
    super.a();
    com.ralritor.u2.c _db = super.k().b();
    try {
      super.c();
      _db.b("DELETE FROM `package`");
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
  public t f() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new t(this, _shadowTablesMap, _viewTables, "package");
  }

  @Override
  public com.ralritor.u2.d a(com.ralritor.n2.d configuration) {
    final e0 _openCallback = new e0(configuration, new e0.a_2(1) {
      @Override
      public void a(com.ralritor.u2.c _db) {
        // The unique index allows each package_name at most once, though SQLite still lets several
        // rows hold NULL.
        _db.b("CREATE TABLE IF NOT EXISTS `package` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `locked` INTEGER NOT NULL, `setUnLock` INTEGER NOT NULL)");
        _db.b("CREATE UNIQUE INDEX IF NOT EXISTS `index_package_package_name` ON `package` (`package_name`)");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same literal passed to e0 below, and the two must stay equal.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0356f86381d880555a3c6176269f07f')");
      }

      @Override
      public void b(com.ralritor.u2.c _db) {
        // Drops the table first, then notifies each registered callback.
        _db.b("DROP TABLE IF EXISTS `package`");
        if (LockedPackageDatabase_Impl.this.h_3 != null) {
          for (int _i = 0, _size = LockedPackageDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) LockedPackageDatabase_Impl.this.h_3.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(com.ralritor.u2.c _db) {
        if (LockedPackageDatabase_Impl.this.h_3 != null) {
          for (int _i = 0, _size = LockedPackageDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) LockedPackageDatabase_Impl.this.h_3.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(com.ralritor.u2.c _db) {
        // Stores the handle before a(_db) and the callbacks run, so they see the open database.
        LockedPackageDatabase_Impl.this.a = _db;
        LockedPackageDatabase_Impl.this.a(_db);
        if (LockedPackageDatabase_Impl.this.h_3 != null) {
          for (int _i = 0, _size = LockedPackageDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) LockedPackageDatabase_Impl.this.h_3.get(_i)).c(_db);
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
        // The expected schema must equal the one on disk. Any difference in a column type,
        // nullability, key position or index returns false with both descriptions.
        final HashMap<String, h.a_2> _columnsPackage = new HashMap<String, h.a_2>(4);
        _columnsPackage.put("uid", new h.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsPackage.put("package_name", new h.a_2("package_name", "TEXT", false, 0, null, 1));
        _columnsPackage.put("locked", new h.a_2("locked", "INTEGER", true, 0, null, 1));
        _columnsPackage.put("setUnLock", new h.a_2("setUnLock", "INTEGER", true, 0, null, 1));
        final HashSet<h.b_2> _foreignKeysPackage = new HashSet<h.b_2>(0);
        final HashSet<h.d> _indicesPackage = new HashSet<h.d>(1);
        _indicesPackage.add(new h.d("index_package_package_name", true, Arrays.asList("package_name")));
        final h _infoPackage = new h("package", _columnsPackage, _foreignKeysPackage, _indicesPackage);
        final h _existingPackage = h.a(_db, "package");
        if (!_infoPackage.equals(_existingPackage)) {
          return new e0.b_2(false, "package(com.ralritor.applock.db.package_locked.LockedPackage).\n"
                  + " Expected:\n" + _infoPackage + "\n"
                  + " Found:\n" + _existingPackage);
        }
        return new e0.b_2(true, null);
      }
    }, "d0356f86381d880555a3c6176269f07f", "05e518df3b2556f194e9e588305989dc");
    final com.ralritor.u2.d.b_2 _sqliteConfig = com.ralritor.u2.d.b_2.a(configuration.b)
            .a(configuration.c)
            .a(_openCallback)
            .a();
    final com.ralritor.u2.d _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public PackageDao packageDao() {
    // Double-checked lazy creation. The volatile field lets the unlocked read see only a fully
    // built DAO.
    if (_packageDao != null) {
      return _packageDao;
    } else {
      synchronized(this) {
        if(_packageDao == null) {
          _packageDao = new PackageDaoImpl(this);
        }
        return _packageDao;
      }
    }
  }
}
