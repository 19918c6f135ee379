package co.ralritor.base.db.ignore_package;

import com.ralritor.ignorepackages.IgnorePackageDao;
import com.ralritor.ignorepackages.IgnorePackageDao_Impl;
import com.ralritor.n2.e0;
import com.ralritor.n2.t;
import com.ralritor.r2.h;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class IgnorePackageDatabase_Impl extends IgnorePackageDatabase {
  public volatile IgnorePackageDao ignorePackageDao;

  @Override
  public com.ralritor.u2.d a(com.ralritor.n2.d configuration) {
    // The 1 must equal the version in the class annotation.
    final com.ralritor.n2.e0 callback = new com.ralritor.n2.e0(configuration, new com.ralritor.n2.e0.a_2(1) {
      @Override
      public void a(com.ralritor.u2.c db) {
        // `add` is quoted because ADD is an SQL keyword. Any column change must also be made in
        // the expected columns checked on open.
        db.b("CREATE TABLE IF NOT EXISTS `package` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `add` INTEGER NOT NULL)");
        // This index rejects a second row with the same package_name, though SQLite still allows
        // several NULL names under a unique index.
        db.b("CREATE UNIQUE INDEX IF NOT EXISTS `index_package_package_name` ON `package` (`package_name`)");
        db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This is the same hash as the first string passed after this callback, so the two must
        // change together.
        db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23e1e3f1fd5d6b2a622c4942a7289363')");
      }

      @Override
      public void b(com.ralritor.u2.c db) {
        db.b("DROP TABLE IF EXISTS `package`");
        if (h_3 != null) {
          for (int _i = 0, _size = h_3.size(); _i < _size; _i++) {
            h_3.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(com.ralritor.u2.c db) {
        if (h_3 != null) {
          for (int _i = 0, _size = h_3.size(); _i < _size; _i++) {
            h_3.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(com.ralritor.u2.c db) {
        // store the opened database on the outer instance and set up its tracking
        IgnorePackageDatabase_Impl.this.a = db;
        IgnorePackageDatabase_Impl.this.a(db);
        if (h_3 != null) {
          for (int _i = 0, _size = h_3.size(); _i < _size; _i++) {
            h_3.get(_i).c(db);
          }
        }
      }

      @Override
      public void f(com.ralritor.u2.c db) {
        com.ralritor.r2.c.a(db);
      }

      @Override
      public e0.b_2 g(com.ralritor.u2.c db) {
        final HashMap<String, h.a_2> _columnsPackage = new HashMap<String, h.a_2>(3);
        _columnsPackage.put("uid", new h.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsPackage.put("package_name", new h.a_2("package_name", "TEXT", false, 0, null, 1));
        _columnsPackage.put("add", new h.a_2("add", "INTEGER", true, 0, null, 1));
        final HashSet<h.b_2> _foreignKeysPackage = new HashSet<h.b_2>(0);
        final HashSet<h.d> _indicesPackage = new HashSet<h.d>(1);
        // This must match the index created above by name, uniqueness and column, or validation
        // reports a mismatch.
        _indicesPackage.add(new h.d("index_package_package_name", true, Arrays.asList("package_name")));
        final h _infoPackage = new h("package", _columnsPackage, _foreignKeysPackage, _indicesPackage);
        final h _existingPackage = h.a(db, "package");
        if (! _infoPackage.equals(_existingPackage)) {
          return new e0.b_2(false, "package(co.ralritor.base.db.ignore_package.IgnorePackage).\n"
                  + " Expected:\n" + _infoPackage + "\n"
                  + " Found:\n" + _existingPackage);
        }
        return new e0.b_2(true, null);
      }

      @Override
      public void e(com.ralritor.u2.c db) {
      }
    }, "23e1e3f1fd5d6b2a622c4942a7289363", "a8373282881cfa4c75c105f107b2017a");
    final com.ralritor.u2.d.b_2 _sqliteConfig = com.ralritor.u2.d.b_2.a(configuration.b)
        .a(configuration.c)
        .a(callback)
        .a();
    final com.ralritor.u2.d _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public t f() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new t(this, _shadowTablesMap, _viewTables, "package");
  }

  @Override
  public void d() {
    super.a();
    final com.ralritor.u2.c _db = super.k().b();
    try {
      super.c();
      // The finally block runs even if the delete throws, so the checkpoint and the VACUUM check
      // still happen.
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
  public IgnorePackageDao ignorePackageDao() {
    // Double-checked creation gives one DAO per database. The field is volatile so threads that
    // skip the lock still see a fully built instance.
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
