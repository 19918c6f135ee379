/*
 * Robolectric tests that open each of the app's databases through its own provider singleton and
 * round-trip rows: insert, read back, then delete. Queries on the provider databases run on a
 * single-thread executor, because those databases reject main-thread access; AppListDao is called
 * directly on the test thread. Each test first seeds the database file with a stray table, so
 * schema creation happens on a file that already has content.
 */
package co.ralritor.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ralritor.base.db.game_boost.GamePackageDatabase;
import co.ralritor.base.db.hidden_notifications.HiddenNotificationDatabase;
import co.ralritor.base.db.ignore_package.IgnorePackageDatabase;
import com.ralritor.core.AppListDao;
import com.ralritor.data.LockedPackage;
import com.ralritor.database.AppDatabase;
import com.ralritor.gameboost.AppDao;
import com.ralritor.gameboost.PackageRecord;
import com.ralritor.hiddennotification.HiddenNotificationDbProvider;
import com.ralritor.hiddennotifications.AppItem;
import com.ralritor.ignorepackage.IgnoreDbProvider;
import com.ralritor.ignorepackages.IgnoreEntry;
import com.ralritor.ignorepackages.IgnorePackageDao;

/**
 * Each database is opened the way the app opens it. The file is seeded with an unrelated table
 * first, so Room creates the schema on a non-empty file and runs its schema check against the
 * tables the _Impl just created.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDatabasesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One worker thread, so every query in a test runs in the order it was submitted; tearDown
     * stops the thread after each test.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        io.shutdownNow();
    }

    private void seed(String name) {
        // Creates the file at the path getDatabasePath gives for this name, so it exists before
        // the provider opens the database.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name), null);
        db.execSQL("CREATE TABLE seed (x INTEGER)");
        db.close();
    }

    /** The provider databases refuse main-thread queries, as in the app. */
    private <T> T onIo(Callable<T> work) throws Exception {
        try {
            // get() blocks until the work finishes, so results come back to the test thread in
            // order.
            return io.submit(work).get();
        } catch (ExecutionException e) {
            // Unwraps the executor's wrapper, so a test can catch the DAO's own exception type,
            // such as SQLiteConstraintException.
            throw (Exception) e.getCause();
        }
    }

    @Test
    public void gamePackagesRoundTrip() throws Exception {
        seed(AppDatabase.DATABASE_NAME);
        GamePackageDatabase database = AppDatabase.getInstance().getDatabase(app);
        AppDao dao = database.getDao();

        List<PackageRecord> all = onIo(() -> {
            // Insert and read run in one task on the worker, so getAll already sees both rows.
            dao.insertAll(new PackageRecord("a.game"), new PackageRecord("b.game"));
            return dao.getAll();
        });
        assertEquals(2, all.size());
        PackageRecord found = onIo(() -> dao.findByName("b.game"));
        assertEquals("b.game", found.getPackageName());
        // An id above zero shows the database assigned the id on insert.
        assertTrue(found.getId() > 0);
        assertEquals(1, (int) onIo(() -> {
            // found is the row read back with its id, so delete can match it by primary key.
            dao.delete(found);
            return dao.getAll().size();
        }));
        // A package with no row gives null rather than throwing.
        assertNull(onIo(() -> dao.findByName("b.game")));
    }

    @Test
    public void hiddenNotificationsRoundTrip() throws Exception {
        seed(HiddenNotificationDbProvider.DATABASE_NAME);
        HiddenNotificationDatabase database = HiddenNotificationDbProvider.getInstance().getDatabase(app);
        AppItem item = new AppItem();
        item.setPackageName("a.mail");
        item.setTitle("Title");
        item.setText("Text");
        item.setChecked(true);

        List<AppItem> all = onIo(() -> {
            // Inserts through notificationDao but reads through getDao; the count of 1 holds only
            // if both DAOs see the same rows.
            database.notificationDao().insert(item);
            return database.getDao().getAll();
        });
        assertEquals(1, all.size());
        AppItem loaded = all.get(0);
        assertEquals("a.mail", loaded.getPackageName());
        assertEquals("Title", loaded.getTitle());
        assertEquals("Text", loaded.getText());
        // The checked flag is stored and restored as well as the text fields.
        assertTrue(loaded.isChecked());
        assertTrue(onIo(() -> {
            database.getDao().delete(loaded);
            return database.getDao().getAll().isEmpty();
        }));
    }

    @Test
    public void ignoreEntriesRoundTripAndPackageIsUnique() throws Exception {
        seed(IgnoreDbProvider.DATABASE_NAME);
        IgnorePackageDatabase database = IgnoreDbProvider.getInstance().getDatabase(app);
        IgnorePackageDao dao = database.ignorePackageDao();

        onIo(() -> {
            dao.insert(new IgnoreEntry("a.chat"));
            return null;
        });
        try {
            // The second insert of the same package must fail on the worker; onIo rethrows the
            // cause, so the catch below sees SQLiteConstraintException.
            onIo(() -> {
                dao.insert(new IgnoreEntry("a.chat"));
                return null;
            });
            // Reached only if the duplicate insert succeeded; the AssertionError it throws is not
            // caught by the catch below.
            fail("package_name is unique");
        } catch (SQLiteConstraintException expected) {
        }
        IgnoreEntry entry = onIo(() -> dao.findByPackageName("a.chat"));
        // The entry was never marked ignored, yet loads as ignored, so a new IgnoreEntry is
        // ignored from the start.
        assertTrue(entry.isIgnored());
        // The rejected duplicate left no second row.
        assertEquals(1, (int) onIo(() -> dao.getAll().size()));
        assertTrue(onIo(() -> {
            dao.delete(entry);
            return dao.getAll().isEmpty();
        }));
    }

    @Test
    public void appListLockStateRoundTrips() {
        seed(AppListDao.DATABASE_NAME);
        // Unlike the provider databases, this DAO is called on the test thread.
        AppListDao appList = AppListDao.getInstance(app);
        LockedPackage locked = new LockedPackage("x.locked");
        locked.setLocked(true);
        appList.insert(locked);
        appList.insert(new LockedPackage("x.open"));
        assertEquals(2, appList.getAll().size());

        // A row saved as locked starts out needing the lock screen.
        assertTrue(appList.shouldLock("x.locked"));
        // unlockPackage clears both shouldLock and isAppLocked; lockApp sets both again.
        appList.unlockPackage("x.locked");
        assertFalse(appList.shouldLock("x.locked"));
        assertFalse(appList.isAppLocked("x.locked"));
        appList.lockApp("x.locked");
        assertTrue(appList.shouldLock("x.locked"));
        assertTrue(appList.isAppLocked("x.locked"));
        // Passing true to setUnlockState clears shouldLock in the same way as unlockPackage.
        appList.setUnlockState("x.locked", true);
        assertFalse(appList.shouldLock("x.locked"));

        // Unprotected and unknown packages never show the lock screen and need no relock.
        assertFalse(appList.shouldLock("x.open"));
        assertFalse(appList.shouldLock("x.unknown"));
        // A package with no row reports isAppLocked true, even though shouldLock is false for it.
        assertTrue(appList.isAppLocked("x.unknown"));

        // The calls after release still work, as the final assertion requires.
        appList.release();
        appList.deleteAll();
        assertTrue(appList.getAll().isEmpty());
    }
}
