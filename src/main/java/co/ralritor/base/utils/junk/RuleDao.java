/*
 * Maps Rule entities to the "rule" table through greenDAO. The key is the integer column ID; dir,
 * pkg and title are text; the flags are stored as 0 or 1; junkType lives in a column named "type".
 * bindValues fills parameters 1 to 12 in the order of Properties, and each readEntity reads cursor
 * offsets 0 to 11 in that same order. One readEntity builds a new Rule with the twelve-argument
 * constructor and the other fills an existing Rule through its setters. The key is Rule.id in
 * every case: getKey returns it, readKey reads it from the first column, and updateKeyAfterInsert
 * returns it unchanged.
 */
package co.ralritor.base.utils.junk;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralritor.dao.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "rule".
 */
public class RuleDao extends AbstractDao<Rule, Integer>
{

    public static final String TABLENAME = "rule";

    /**
     * Column properties of entity Rule.
     */
    public static class Properties
    {
        /**
         * Only Id is marked as the primary key (true); its SQL column name is the upper-case "ID".
         */
        public final static Property Id =
                new Property(0, int.class, "id", true, "ID");
        public final static Property Dir =
                new Property(1, String.class, "dir", false, "dir");
        public final static Property Ignore =
                new Property(2, boolean.class, "ignore", false, "ignore");
        public final static Property IsFile =
                new Property(3, boolean.class, "isFile", false, "isfile");
        public final static Property NeedUninstall =
                new Property(4, boolean.class, "needUninstall", false, "needuninstall");
        public final static Property NotReplace =
                new Property(5, boolean.class, "notReplace", false, "notreplace");
        public final static Property Pkg =
                new Property(6, String.class, "pkg", false, "pkg");
        public final static Property Replaced =
                new Property(7, boolean.class, "replaced", false, "replaced");
        public final static Property SupportRegular =
                new Property(8, boolean.class, "supportRegular", false, "supportregular");
        public final static Property Title =
                new Property(9, String.class, "title", false, "title");
        public final static Property WillClean =
                new Property(10, boolean.class, "willClean", false, "willclean");
        /**
         * The Java property junkType is stored in an SQL column named "type"; JunkItem's own type
         * field is not among these columns.
         */
        public final static Property JunkType =
                new Property(11, int.class, "junkType", false, "type");
    }


    public RuleDao(org.greenrobot.greendao.internal.DaoConfig config)
    {
        super(config);
    }

    public RuleDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    @Override
    public Integer readKey(Cursor cursor, int offset)
    {
        // Reads the key from the row's first selected column, the same position readEntity uses
        // for id.
        return cursor.getInt(offset + 0);
    }

    @Override
    public boolean hasKey(Rule entity)
    {
        // Every call throws; because id is a primitive int, each Rule always carries some key
        // value.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable()
    {
        return true;
    }

    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, Rule entity)
    {
        stmt.clearBindings();

        // id is a primitive int, so it is always bound, even when it is 0.
        stmt.bindLong(1, entity.getId());

        String dir = entity.getDir();
        if (dir != null)
        {
            stmt.bindString(2, dir);
        }

        // Each boolean flag is stored as 1L or 0L, and readEntity maps any nonzero value back to
        // true.
        stmt.bindLong(3, entity.getIgnore() ? 1L : 0L);
        stmt.bindLong(4, entity.getIsFile() ? 1L : 0L);
        stmt.bindLong(5, entity.getNeedUninstall() ? 1L : 0L);
        stmt.bindLong(6, entity.getNotReplace() ? 1L : 0L);

        // getPkg never returns null, so this check always passes and a rule without a package is
        // stored as "".
        String pkg = entity.getPkg();
        if (pkg != null)
        {
            stmt.bindString(7, pkg);
        }

        stmt.bindLong(8, entity.getReplaced() ? 1L : 0L);
        stmt.bindLong(9, entity.getSupportRegular() ? 1L : 0L);

        String title = entity.getTitle();
        if (title != null)
        {
            stmt.bindString(10, title);
        }

        stmt.bindLong(11, entity.getWillClean() ? 1L : 0L);
        // junkType goes into parameter 12, which is the column named "type".
        stmt.bindLong(12, entity.getJunkType());
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must keep the same
     * twelve positions.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Rule entity)
    {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String dir = entity.getDir();
        if (dir != null)
        {
            stmt.bindString(2, dir);
        }

        stmt.bindLong(3, entity.getIgnore() ? 1L : 0L);
        stmt.bindLong(4, entity.getIsFile() ? 1L : 0L);
        stmt.bindLong(5, entity.getNeedUninstall() ? 1L : 0L);
        stmt.bindLong(6, entity.getNotReplace() ? 1L : 0L);

        String pkg = entity.getPkg();
        if (pkg != null)
        {
            stmt.bindString(7, pkg);
        }

        stmt.bindLong(8, entity.getReplaced() ? 1L : 0L);
        stmt.bindLong(9, entity.getSupportRegular() ? 1L : 0L);

        String title = entity.getTitle();
        if (title != null)
        {
            stmt.bindString(10, title);
        }

        stmt.bindLong(11, entity.getWillClean() ? 1L : 0L);
        stmt.bindLong(12, entity.getJunkType());
    }

    @Override
    public Integer getKey(Rule entity)
    {
        // A null entity yields a null key rather than a NullPointerException.
        if (entity != null)
        {
            return entity.getId();
        }
        else
        {
            return null;
        }
    }

    @Override
    public Rule readEntity(Cursor cursor, int offset)
    {
        // The constructor also sets checked to true and type to APP_JUNK; size stays 0 because it
        // is not stored.
        Rule entity = new Rule(
                cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1)
                        ? null
                        : cursor.getString(offset + 1), // dir
                cursor.getShort(offset + 2) != 0, // ignore
                cursor.getShort(offset + 3) != 0, // isFile
                cursor.getShort(offset + 4) != 0, // needUninstall
                cursor.getShort(offset + 5) != 0, // notReplace
                cursor.isNull(offset + 6)
                        ? null
                        : cursor.getString(offset + 6), // pkg
                cursor.getShort(offset + 7) != 0, // replaced
                cursor.getShort(offset + 8) != 0, // supportRegular
                cursor.isNull(offset + 9)
                        ? null
                        : cursor.getString(offset + 9), // title
                cursor.getShort(offset + 10) != 0, // willClean
                cursor.getInt(offset + 11) // junkType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Rule entity, int offset)
    {
        // Fills an existing entity in place, leaving its size, checked state and JunkItem type
        // unchanged.
        entity.setId(cursor.getInt(offset + 0));
        entity.setDir(
                cursor.isNull(offset + 1)
                        ? null
                        : cursor.getString(offset + 1));
        entity.setIgnore(cursor.getShort(offset + 2) != 0);
        entity.setIsFile(cursor.getShort(offset + 3) != 0);
        entity.setNeedUninstall(cursor.getShort(offset + 4) != 0);
        entity.setNotReplace(cursor.getShort(offset + 5) != 0);
        entity.setPkg(
                cursor.isNull(offset + 6)
                        ? null
                        : cursor.getString(offset + 6));
        entity.setReplaced(cursor.getShort(offset + 7) != 0);
        entity.setSupportRegular(cursor.getShort(offset + 8) != 0);
        entity.setTitle(
                cursor.isNull(offset + 9)
                        ? null
                        : cursor.getString(offset + 9));
        entity.setWillClean(cursor.getShort(offset + 10) != 0);
        entity.setJunkType(cursor.getInt(offset + 11));
    }

    @Override
    public final Integer updateKeyAfterInsert(Rule entity, long rowId)
    {
        // The rowId from the insert is not used; the entity's id is returned as it already stands,
        // so a Rule with id 7 reports 7.
        return entity.getId();
    }
}
