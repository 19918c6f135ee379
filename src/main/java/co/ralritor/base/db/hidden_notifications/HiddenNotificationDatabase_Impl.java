package co.ralritor.base.db.hidden_notifications;

import com.ralritor.hiddennotifications.AppDatabase;
import com.ralritor.hiddennotifications.AppDatabase_Impl;
import com.ralritor.n2.e0;
import com.ralritor.n2.t;
import com.ralritor.r2.h;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HiddenNotificationDatabase_Impl extends HiddenNotificationDatabase {
  public volatile AppDatabase notificationDao;

  @Override
  public com.ralritor.u2.d a(com.ralritor.n2.d configuration) {
    // The 1 must match the version in the class annotation. The first string after this callback
    // must match the hash inserted into room_master_table.
    final com.ralritor.n2.e0 callback = new com.ralritor.n2.e0(configuration, new com.ralritor.n2.e0.a_2(1) {
      @Override
      public void a(com.ralritor.u2.c db) {
        // Any column change here must also be made in the expected columns checked on open, or
        // validation fails.
        db.b("CREATE TABLE IF NOT EXISTS `notification` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `title` TEXT, `content` TEXT, `checked` INTEGER NOT NULL)");
        db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This is the same hash as the first string passed after this callback, so the two must
        // change together.
        db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bef0f9adbed9b78d184d1695e0618243')");
      }

      @Override
      public void b(com.ralritor.u2.c db) {
        db.b("DROP TABLE IF EXISTS `notification`");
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
        HiddenNotificationDatabase_Impl.this.a = db;
        HiddenNotificationDatabase_Impl.this.a(db);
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
        // Expected layout of notification, with one entry per column created above, five in all.
        final HashMap<String, h.a_2> _columnsNotification = new HashMap<String, h.a_2>(5);
        _columnsNotification.put("uid", new h.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsNotification.put("package_name", new h.a_2("package_name", "TEXT", false, 0, null, 1));
        _columnsNotification.put("title", new h.a_2("title", "TEXT", false, 0, null, 1));
        _columnsNotification.put("content", new h.a_2("content", "TEXT", false, 0, null, 1));
        _columnsNotification.put("checked", new h.a_2("checked", "INTEGER", true, 0, null, 1));
        final HashSet<h.b_2> _foreignKeysNotification = new HashSet<h.b_2>(0);
        final HashSet<h.d> _indicesNotification = new HashSet<h.d>(0);
        final h _infoNotification = new h("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final h _existingNotification = h.a(db, "notification");
        // A mismatch returns false with both layouts in the message rather than throwing here.
        if (! _infoNotification.equals(_existingNotification)) {
          return new e0.b_2(false, "notification(co.ralritor.base.db.hidden_notifications.HiddenNotification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        return new e0.b_2(true, null);
      }

      @Override
      public void e(com.ralritor.u2.c db) {
      }
    }, "bef0f9adbed9b78d184d1695e0618243", "9bdc381c9741392a760530ccffe6becd");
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
    return new t(this, _shadowTablesMap, _viewTables, "notification");
  }

  @Override
  public void d() {
    super.a();
    final com.ralritor.u2.c _db = super.k().b();
    try {
      super.c();
      // The finally block runs whether or not the delete throws, so the checkpoint and the VACUUM
      // check always follow.
      _db.b("DELETE FROM `notification`");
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
  public AppDatabase notificationDao() {
    // Double-checked creation gives one DAO per database. The field is volatile so a thread that
    // skips the lock still sees a fully built instance.
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new AppDatabase_Impl(this);
        }
        return notificationDao;
      }
    }
  }
}
