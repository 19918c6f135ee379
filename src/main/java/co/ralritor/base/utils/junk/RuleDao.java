package co.ralritor.base.utils.junk;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralritor.dao.DaoSession;
import com.ralritor.df.a_2;
import com.ralritor.df.h;

/**
 * DAO for table "rule".
 */
public class RuleDao extends a_2<Rule, Integer>
{

    /**
     * Maps Rule to the "rule" table, keyed by the int id in column ID. junkType is stored in the
     * column named "type". size has no column.
     */
    public static final String TABLENAME = "rule";

    /**
     * Column properties of entity Rule.
     */
    public static class Properties
    {
        /**
         * Each ordinal equals the cursor offset in the read methods and the bind index minus one
         * in the write methods. Columns must be added in step across all three.
         */
        public final static h Id =
                new h(0, int.class, "id", true, "ID");
        public final static h Dir =
                new h(1, String.class, "dir", false, "dir");
        public final static h Ignore =
                new h(2, boolean.class, "ignore", false, "ignore");
        public final static h IsFile =
                new h(3, boolean.class, "isFile", false, "isfile");
        public final static h NeedUninstall =
                new h(4, boolean.class, "needUninstall", false, "needuninstall");
        public final static h NotReplace =
                new h(5, boolean.class, "notReplace", false, "notreplace");
        public final static h Pkg =
                new h(6, String.class, "pkg", false, "pkg");
        public final static h Replaced =
                new h(7, boolean.class, "replaced", false, "replaced");
        public final static h SupportRegular =
                new h(8, boolean.class, "supportRegular", false, "supportregular");
        public final static h Title =
                new h(9, String.class, "title", false, "title");
        public final static h WillClean =
                new h(10, boolean.class, "willClean", false, "willclean");
        public final static h JunkType =
                new h(11, int.class, "junkType", false, "type");
    }


    public RuleDao(com.ralritor.kf.a_2 config)
    {
        super(config);
    }

    public RuleDao(com.ralritor.kf.a_2 config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /**
     * The key comes from the first column of this entity's slice of the row.
     */
    @Override
    public Integer b(Cursor cursor, int offset)
    {
        return cursor.getInt(offset + 0);
    }

    /**
     * Always throws for Rule.
     */
    @Override
    public boolean g(Rule entity)
    {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean n()
    {
        return true;
    }

    @Override
    public final void a(com.ralritor.if_.c stmt, Rule entity)
    {
        stmt.B();

        // The id is always bound, since it is a primitive int with no null case.
        stmt.b(1, entity.getId());

        String dir = entity.getDir();
        if (dir != null)
        {
            stmt.a(2, dir);
        }

        // Booleans are stored as 1 or 0 integers. The read methods use getShort != 0, so any
        // nonzero value reads back as true.
        stmt.b(3, entity.getIgnore() ? 1L : 0L);
        stmt.b(4, entity.getIsFile() ? 1L : 0L);
        stmt.b(5, entity.getNeedUninstall() ? 1L : 0L);
        stmt.b(6, entity.getNotReplace() ? 1L : 0L);

        // pkg is never null here because getPkg substitutes "", so this branch always binds. dir
        // and title stay unbound (NULL) when null.
        String pkg = entity.getPkg();
        if (pkg != null)
        {
            stmt.a(7, pkg);
        }

        stmt.b(8, entity.getReplaced() ? 1L : 0L);
        stmt.b(9, entity.getSupportRegular() ? 1L : 0L);

        String title = entity.getTitle();
        if (title != null)
        {
            stmt.a(10, title);
        }

        stmt.b(11, entity.getWillClean() ? 1L : 0L);
        stmt.b(12, entity.getJunkType());
    }

    @Override
    public final void a(SQLiteStatement stmt, Rule entity)
    {
        // Clearing first keeps a null dir or title unbound rather than reusing the previous
        // entity's value. Bind indices are the property ordinals plus one.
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

    /**
     * id is a primitive, so a Rule whose id was never set reports key 0, not null.
     */
    @Override
    public Integer e(Rule entity)
    {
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
    public Rule a(Cursor cursor, int offset)
    {
        // Offsets 0 to 11 follow the property ordinals. NULL text columns become null fields, and
        // getPkg later reports a null pkg as "".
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
    public void a(Cursor cursor, Rule entity, int offset)
    {
        // Same column layout as the constructor-based read, applied to an existing entity. Fields
        // with no column, such as size, keep their current values.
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

    /**
     * Ignores the SQLite rowId. The key stays whatever id the entity already holds.
     */
    @Override
    public final Integer a(Rule entity, long rowId)
    {
        return entity.getId();
    }
}
