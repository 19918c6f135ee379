/*
 * Maps History objects to rows of the history table for greenDAO, in the same shape as the
 * bookmark mapping: table and index creation, binding fields into statements, rebuilding entities
 * from cursor rows and storing the row id after insert. Unlike bookmarks, every column here, URL
 * included, is nullable, so each field is both bound and read behind a null check. The table also
 * carries a unique index on DATE, which limits which rows can be stored together.
 */
package co.ralritor.base.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralritor.browser.DaoSession;
import com.ralritor.browser.History;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class HistoryDao extends AbstractDao<History, Long> {

    public static final String TABLENAME = "history";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property Url = new Property(2, String.class, "url", false, "URL");
        public static final Property Date = new Property(3, String.class, "date", false, "DATE");
    }


    public HistoryDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public HistoryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same prefix serves the table and the index, so with ifNotExists true each statement
        // is skipped for an object that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"history\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"DATE\" TEXT);"); // 3: date
        // UNIQUE on DATE means two rows with the same date string cannot coexist, and inserting a
        // second row whose DATE equals an existing one fails with a constraint error. SQLite
        // treats NULLs as distinct in a unique index, so any number of rows with a null date may
        // be stored.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_history_DATE_DESC ON \"history\"" +
                " (\"DATE\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes IDX_history_DATE_DESC, so no separate index
        // drop is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"history\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement writer, History entity) {
        // Clearing first keeps the previous entity's values out of the statement, so each field
        // skipped as null is written as NULL; a null id leaves _id to AUTOINCREMENT.
        writer.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            writer.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            writer.bindString(2, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            writer.bindString(3, url);
        }
 
        String date = entity.getDate();
        if (date != null) {
            writer.bindString(4, date);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, History entity) {
        // Mirrors the DatabaseStatement overload parameter by parameter, for a raw Android
        // statement; both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
    }
    
    @Override
    public Long getKey(History entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public History readEntity(Cursor cursor, int offset) {
        // Reads four columns starting at offset, in Properties order; with offset 0, for example,
        // the date comes from cursor column 3, and any NULL column becomes a null field.
        History entity = new History(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, History entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(History entity, long rowId) {
        // The rowid returned by the insert equals the AUTOINCREMENT _id, so the entity's id is set
        // in place and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
 
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean hasKey(History entity) {
        // Only a non-null id counts as a key, so a freshly constructed entity with a null id
        // reports false until an insert assigns one.
        return entity.getId() != null;
    } 
    
}
