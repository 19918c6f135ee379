/*
 * Declares a Room database at schema version 1 whose only entity is IgnoreEntry. It exposes
 * IgnorePackageDao through CommonRoomDatabase's generic getDao by delegating to the abstract
 * ignorePackageDao accessor.
 */
package co.ralritor.base.db.ignore_package;

import co.ralritor.base.db.CommonRoomDatabase;

import com.ralritor.ignorepackages.IgnoreEntry;
import com.ralritor.ignorepackages.IgnorePackageDao;

@androidx.room.Database(entities = {IgnoreEntry.class}, version = 1, exportSchema = false)
public abstract class IgnorePackageDatabase extends CommonRoomDatabase<IgnorePackageDao> {
    public abstract IgnorePackageDao ignorePackageDao();

    @Override
    public IgnorePackageDao getDao() {
        return ignorePackageDao();
    }
}
