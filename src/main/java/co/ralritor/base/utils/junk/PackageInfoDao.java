package co.ralritor.base.utils.junk;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralritor.dao.DaoSession;
import com.ralritor.df.a_2;
import com.ralritor.df.h;
import com.ralritor.entity.PackageInfo;

/**
 * DAO for table "package_info".
 */
public class PackageInfoDao extends a_2<PackageInfo, Void>
{

    /**
     * Maps PackageInfo to a table with no primary key. The key type is Void, and the key-related
     * overrides return null. Both TEXT columns are nullable.
     */
    public static final String TABLENAME = "package_info";

    /**
     * Column properties of entity PackageInfo.
     */
    public static class Properties
    {
        public final static h AppName =
                new h(0, String.class, "appName", false, "appname");
        public final static h Pkg = new h(1, String.class, "pkg", false, "pkg");
    }


    public PackageInfoDao(com.ralritor.kf.a_2 config)
    {
        super(config);
    }

    public PackageInfoDao(com.ralritor.kf.a_2 config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(com.ralritor.if_.a_2 sqc, boolean ifNotExists)
    {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        sqc.b("CREATE TABLE " + constraint + "\"package_info\" (" +
                "\"appname\" TEXT," + // 0: appName
                "\"pkg\" TEXT);"); // 1: pkg
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(com.ralritor.if_.a_2 sqc, boolean ifExists)
    {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"package_info\"";
        sqc.b(sql);
    }

    @Override
    public final void a(SQLiteStatement stmt, PackageInfo entity)
    {
        // Clearing first makes a null field stay unbound, which SQLite stores as NULL, rather than
        // reusing the previous entity's value. Bind indices are 1-based while cursor offsets are
        // 0-based, so appname binds at 1.
        stmt.clearBindings();

        String appName = entity.getAppName();
        if (appName != null)
        {
            stmt.bindString(1, appName);
        }

        String pkg = entity.getPkg();
        if (pkg != null)
        {
            stmt.bindString(2, pkg);
        }
    }

    @Override
    public final void a(com.ralritor.if_.c stmt, PackageInfo entity)
    {
        stmt.B();

        String appName = entity.getAppName();
        if (appName != null)
        {
            stmt.a(1, appName);
        }

        String pkg = entity.getPkg();
        if (pkg != null)
        {
            stmt.a(2, pkg);
        }
    }

    @Override
    public Void e(PackageInfo entity)
    {
        return null;
    }

    @Override
    public PackageInfo a(Cursor cursor, int offset)
    {
        // offset is where this entity's columns start in the cursor row. A NULL column gives a
        // null field, not an empty string.
        PackageInfo entity = new PackageInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // pkg
        );
        return entity;
    }

    @Override
    public void a(Cursor cursor, PackageInfo entity, int offset)
    {
        entity.setAppName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * There is no key column, so nothing is taken from rowId.
     */
    @Override
    public final Void a(PackageInfo entity, long rowId)
    {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void b(Cursor cursor, int offset)
    {
        return null;
    }

    @Override
    public final boolean n()
    {
        return true;
    }

    @Override
    public boolean g(PackageInfo entity)
    {
        return false;
    }

}
