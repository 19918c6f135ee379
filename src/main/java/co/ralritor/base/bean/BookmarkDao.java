/*
 * Maps Bookmark objects to rows of the bookmarks SQLite table for greenDAO. It creates and drops
 * the table, binds an entity's fields into insert and update statements, rebuilds entities from
 * cursor rows, and copies the row id back after an insert. Column order is fixed in four places:
 * the Properties ordinals, the CREATE TABLE column list, the 1-based bind indexes and the cursor
 * offsets. A column that is added or moved must change all four together.
 */
package co.ralritor.base.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralritor.browser.Bookmark;
import com.ralritor.browser.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class BookmarkDao extends AbstractDao<Bookmark, Long> {

    public static final String TABLENAME = "bookmarks";

    /**
     * Each Property's ordinal is its cursor position counted from offset, and its bind index is
     * the ordinal plus one; for example, Url is ordinal 2, bound at 3 and read at offset + 2.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property Url = new Property(2, String.class, "url", false, "URL");
        public static final Property Icon = new Property(3, String.class, "icon", false, "ICON");
    }

    public BookmarkDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public BookmarkDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "bookmarks" and
        // does nothing when the table exists; with false, SQLite raises an error for an existing
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"bookmarks\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT NOT NULL ," + // 2: url
                "\"ICON\" TEXT);"); // 3: icon
    }

    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"bookmarks\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement writer, Bookmark entity) {
        // Bindings are cleared first so that a null field stays unbound and is written as NULL
        // instead of a value left from an earlier entity; a null id therefore lets AUTOINCREMENT
        // assign one.
        writer.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            writer.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            writer.bindString(2, title);
        }
        // URL is bound with no null check, matching the NOT NULL column, so a Bookmark needs a URL
        // before it is written.
        writer.bindString(3, entity.getUrl());

        String icon = entity.getIcon();
        if (icon != null) {
            writer.bindString(4, icon);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Bookmark entity) {
        // Binds the same four parameters as the DatabaseStatement overload, for a raw Android
        // statement; both overloads must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindString(3, entity.getUrl());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
    }

    @Override
    public Long getKey(Bookmark entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Bookmark readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, and offset shifts every read when the
        // bookmark columns start later in a wider cursor row.
        return new Bookmark(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
    }

    @Override
    public void readEntity(Cursor cursor, Bookmark entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(Bookmark entity, long rowId) {
        // The rowid returned by the insert is the _id, because an INTEGER PRIMARY KEY column
        // aliases rowid; it is stored on the entity and also returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean hasKey(Bookmark entity) {
        // Only a non-null id counts as a key, so an entity built with a null id reports false
        // until updateKeyAfterInsert sets one.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
