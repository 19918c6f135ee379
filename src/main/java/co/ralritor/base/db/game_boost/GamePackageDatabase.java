/*
 * Declares a Room database at schema version 1, with schema export off, holding only the
 * PackageRecord table. getDao forwards to gamePackageDao, which GamePackageDatabase_Impl
 * implements.
 */
package co.ralritor.base.db.game_boost;

import co.ralritor.base.db.CommonRoomDatabase;

import com.ralritor.gameboost.AppDao;
import com.ralritor.gameboost.PackageRecord;

@androidx.room.Database(
        entities = {PackageRecord.class},
        exportSchema = false,
        version = 1
)
public abstract class GamePackageDatabase extends CommonRoomDatabase<AppDao> {

    @Override
    public AppDao getDao() {
        return gamePackageDao();
    }

    public abstract AppDao gamePackageDao();

}
