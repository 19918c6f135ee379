/*
 * Robolectric tests for the game booster grid and its add-game list, which read and write the game
 * table through Room. onIo runs each database call on a fresh thread and joins it. await
 * alternates main-looper idling with short sleeps until a condition holds, so the screens'
 * asynchronous loads and writes can finish. One test queues io work to show that the grid list
 * changes only when the main looper runs. The other tests check which games are shown, that
 * uninstalled ones are dropped, and that toggling a checkbox saves or deletes a record.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.hot_tools.game.GameBoosterActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.game.AddGameActivity;
import com.ralritor.database.AppDatabase;
import com.ralritor.gameboost.AppDao;
import com.ralritor.gameboost.PackageRecord;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game screens read and write Room off the main thread, so io runs on its own threads here. */
@RunWith(RobolectricTestRunner.class)
public class GameBoosterTest {

    @Before
    public void setUp() {
        // The three apps every test expects to be installed.
        HotToolsTest.install("com.a", "Alpha");
        HotToolsTest.install("com.b", "Beta");
        HotToolsTest.install("com.c", "Gamma");
    }

    /**
     * Runs work on a new thread and joins it, so the result and any error are visible afterwards.
     * An exception is rethrown on the calling thread, and the stored Object is cast back to T.
     */
    static <T> T onIo(Callable<T> work) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                result[0] = work.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (error[0] != null) {
            throw error[0];
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /**
     * The game DAO from the app-wide database instance, tied to the Robolectric application.
     */
    static AppDao dao() {
        return AppDatabase.getInstance().getDatabase(RuntimeEnvironment.getApplication()).getDao();
    }

    /**
     * Returns the stored record for packageName, or null when none is saved.
     */
    static PackageRecord saved(String packageName) throws Exception {
        return onIo(() -> dao().findByName(packageName));
    }

    /**
     * Tries up to 500 times, idling the main looper and sleeping 10 ms each time, which is about 5
     * seconds. It then asserts, so a timeout fails the test instead of hanging it.
     */
    static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void gridShowsSavedInstalledGamesAndTheAddTile() throws Exception {
        onIo(() -> {
            // com.gone is saved but not installed, so the grid should drop it.
            dao().insertAll(new PackageRecord("com.a"), new PackageRecord("com.gone"));
            return null;
        });

        GameBoosterActivity activity = Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
        // Two items: the installed game com.a and the trailing add tile.
        await(() -> activity.adapter.getItemCount() == 2);
        assertEquals("com.a", activity.apps.get(0).getPackageName());
        assertTrue(activity.apps.get(1).isAddItem());
        // The uninstalled entry is also deleted from the table, not just hidden.
        assertNull(saved("com.gone"));

        // Position 1 is the add tile, and clicking it opens AddGameActivity.
        HotToolsTest.click(HotToolsTest.rowAt(activity.recyclerView, 1));
        HotToolsTest.next(activity, AddGameActivity.class);
    }

    @Test
    public void theGridListChangesOnlyOnTheMainThread() throws Exception {
        List<Runnable> io = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
        try {
            GameBoosterActivity activity = Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
            // The queued io work runs to its end on another thread before the main looper runs.
            onIo(() -> {
                // Loops over a copy, so tasks that queue more work while running cannot break the
                // loop; those later tasks are left unrun.
                for (Runnable work : new ArrayList<>(io)) {
                    work.run();
                }
                return null;
            });
            // The load finished off the main thread, but nothing reaches apps until the main
            // looper runs.
            assertTrue(activity.apps.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            // No game is saved in this test, so the only item is the add tile.
            assertEquals(1, activity.apps.size());
            assertTrue(activity.apps.get(0).isAddItem());
        } finally {
            // In finally, so the io handler is reset even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void checkingAnAppSavesItAndUncheckingRemovesIt() throws Exception {
        onIo(() -> {
            dao().insertAll(new PackageRecord("com.a"));
            return null;
        });

        AddGameActivity activity = Robolectric.buildActivity(AddGameActivity.class).setup().get();
        // All three installed apps are listed, and com.a comes first checked because it is already
        // saved.
        await(() -> activity.dataList.size() == 3);
        assertEquals("com.a", activity.dataList.get(0).getPackageName());
        assertTrue(activity.dataList.get(0).isChecked());
        assertFalse(activity.dataList.get(1).isChecked());
        // The bottom text stays hidden in this starting state.
        assertEquals(View.GONE, activity.textViewBottom.getVisibility());

        // No header in this list: adapter positions are data positions.
        View beta = HotToolsTest.rowAt(activity.recyclerView, 1);
        HotToolsTest.click(beta.findViewById(R.id.checkbox_item));
        // Checking Beta shows its status view at once, while the save happens asynchronously.
        assertEquals(View.VISIBLE, beta.findViewById(R.id.tv_status).getVisibility());
        // An exception from the read counts as not yet saved, and the loop tries again.
        await(() -> {
            try {
                return saved("com.b") != null;
            } catch (Exception e) {
                return false;
            }
        });

        View alpha = HotToolsTest.rowAt(activity.recyclerView, 0);
        HotToolsTest.click(alpha.findViewById(R.id.checkbox_item));
        // Unchecking Alpha updates the data list right away, and the record is deleted afterwards.
        assertFalse(activity.dataList.get(0).isChecked());
        await(() -> {
            try {
                return saved("com.a") == null;
            } catch (Exception e) {
                return false;
            }
        });
        // Removing com.a leaves com.b saved.
        assertNotNull(saved("com.b"));
    }
}
