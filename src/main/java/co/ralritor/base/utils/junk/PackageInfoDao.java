/*
 * Maps PackageInfo entities to the "package_info" table through greenDAO. The table has two TEXT
 * columns, appname and pkg, and no primary key. bindValues copies an entity's two fields into
 * statement parameters 1 and 2, and readEntity reads cursor columns offset+0 and offset+1 back
 * into an entity. The ordinals in Properties, the column order in CREATE TABLE, the bind positions
 * and the cursor offsets must therefore stay aligned. Because there is no key, the key methods
 * return null or false.
 */
package co.ralritor.base.utils.junk;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralritor.dao.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import com.ralritor.entity.PackageInfo;

/**
 * DAO for table "package_info".
 */
public class PackageInfoDao extends AbstractDao<PackageInfo, Void>
{

    public static final String TABLENAME = "package_info";

    /**
     * Column properties of entity PackageInfo.
     */
    public static class Properties
    {
        /**
         * Each Property gives the column ordinal, the Java type, the entity property name, whether
         * it is the primary key (false for both), and the SQL column name.
         */
        public final static Property AppName =
                new Property(0, String.class, "appName", false, "appname");
        public final static Property Pkg = new Property(1, String.class, "pkg", false, "pkg");
    }


    public PackageInfoDao(org.greenrobot.greendao.internal.DaoConfig config)
    {
        super(config);
    }

    public PackageInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database sqc, boolean ifNotExists)
    {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "package_info"
        // ("appname" TEXT,"pkg" TEXT); with false it fails in SQLite when the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        sqc.execSQL("CREATE TABLE " + constraint + "\"package_info\" (" +
                "\"appname\" TEXT," + // 0: appName
                "\"pkg\" TEXT);"); // 1: pkg
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database sqc, boolean ifExists)
    {
        // With ifExists false this runs DROP TABLE "package_info", which SQLite rejects when the
        // table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"package_info\"";
        sqc.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PackageInfo entity)
    {
        // Clearing first makes a null field leave its parameter unbound, which SQLite treats as
        // NULL, instead of keeping a value bound for an earlier entity when the statement is
        // reused.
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

    /**
     * Does the same work as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
     * wrapper; the two must bind identical positions.
     */
    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, PackageInfo entity)
    {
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

    /**
     * The table has no key column, so there is never a key to return.
     */
    @Override
    public Void getKey(PackageInfo entity)
    {
        return null;
    }

    @Override
    public PackageInfo readEntity(Cursor cursor, int offset)
    {
        // The offset lets the entity start at any column of a wider row; with offset 0, appName is
        // read from column 0 and pkg from column 1, and SQL NULL becomes a Java null.
        PackageInfo entity = new PackageInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // pkg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PackageInfo entity, int offset)
    {
        // Overwrites both fields of an existing entity using the same offsets as the
        // constructor-based readEntity.
        entity.setAppName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Void updateKeyAfterInsert(PackageInfo entity, long rowId)
    {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void readKey(Cursor cursor, int offset)
    {
        return null;
    }

    @Override
    public final boolean isEntityUpdateable()
    {
        return true;
    }

    @Override
    public boolean hasKey(PackageInfo entity)
    {
        // Matches getKey: no entity of this type reports a key.
        return false;
    }

}
