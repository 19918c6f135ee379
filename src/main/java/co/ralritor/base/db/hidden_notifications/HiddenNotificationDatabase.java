/*
 * Declares a Room database at schema version 1 whose only entity is AppItem. It meets
 * CommonRoomDatabase's generic getDao by returning notificationDao, which Room's generated
 * subclass implements.
 */
package co.ralritor.base.db.hidden_notifications;

import co.ralritor.base.db.CommonRoomDatabase;

import com.ralritor.hiddennotifications.HiddenNotificationDao;
import com.ralritor.hiddennotifications.AppItem;

@androidx.room.Database(entities = {AppItem.class}, version = 1, exportSchema = false)
public abstract class HiddenNotificationDatabase extends CommonRoomDatabase<HiddenNotificationDao> {
    public abstract HiddenNotificationDao notificationDao();

    @Override
    public HiddenNotificationDao getDao() {
        return notificationDao();
    }

}
