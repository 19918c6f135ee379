/*
 * Robolectric tests for the notification ignore-list screen. The first test sends RxJava io work
 * to a queue and drains it on a worker thread, which shows that the loaded apps reach
 * activity.appInfos only once the main looper runs. The second test seeds the ignore database and
 * waits for the sorted list to be marked. It then clicks one row's checkbox twice and checks two
 * things: the IgnoreEntry events that onEntry collects, and the database rows that dao reads back.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.ralritor.cleaner.app.manager.tool.clear_notify.NoterServiceTest.onWorker;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import co.ralritor.base.db.ignore_package.IgnorePackageDatabase;

import com.ralritor.cleaner.app.manager.tool.LooperWait;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationIgnoreListActivity;
import com.ralritor.ignorepackage.IgnoreDbProvider;
import com.ralritor.ignorepackages.IgnoreEntry;
import com.ralritor.scanner.CacheScannerTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class NotificationIgnoreListActivityTest {

    /**
     * Events in the order they were posted. The second test reads index 0 as the first click and
     * index 1 as the second.
     */
    private final List<IgnoreEntry> posted = new ArrayList<>();

    /**
     * Only receives events after EventBus.register, which only the second test calls.
     */
    @Subscribe
    public void onEntry(IgnoreEntry entry) {
        posted.add(entry);
    }

    @After
    public void tearDown() {
        // The default bus is process-wide, so a registered instance would otherwise keep
        // collecting events from later tests.
        EventBus.getDefault().unregister(this);
        // Puts back the default io scheduler after the first test's queue handler.
        RxJavaPlugins.reset();
    }

    @Test
    public void theShownListChangesOnlyOnTheMainThread() {
        CacheScannerTest.install("com.example.alpha", "Alpha");
        BlockingQueue<Runnable> io = new LinkedBlockingQueue<>();
        // Every io task is added to the queue instead of running, so the test decides when, and on
        // which thread, the load happens.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));

        NotificationIgnoreListActivity activity = Robolectric.buildActivity(NotificationIgnoreListActivity.class).setup().get();
        // The apps are loaded and sorted on a worker while the main thread runs nothing: the adapter's list stays as it was.
        onWorker(() -> {
            // Polls until the queue is empty, so tasks queued by earlier tasks also run.
            for (Runnable task; (task = io.poll()) != null; ) task.run();
            return null;
        });
        // The load has finished, but its result is still waiting on the main looper, so nothing is
        // shown yet.
        assertTrue(activity.appInfos.isEmpty());
        // Running the posted work delivers the loaded list to the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alpha", activity.appInfos.get(0).getAppName());
    }

    @Test
    public void checkboxAddsAndRemovesAnIgnoreEntry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CacheScannerTest.install("com.example.beta", "beta");
        CacheScannerTest.install("com.example.alpha", "Alpha");
        CacheScannerTest.install("com.example.gamma", "Gamma");
        IgnorePackageDatabase db = IgnoreDbProvider.getInstance().getDatabase(app);
        // The insert runs on its own thread and is joined, so the gamma row exists before the
        // activity starts loading.
        Thread insert = new Thread(() -> db.ignorePackageDao().insert(new IgnoreEntry("com.example.gamma")));
        insert.start();
        insert.join();
        // Registered before the clicks, so every post they cause lands in posted.
        EventBus.getDefault().register(this);

        NotificationIgnoreListActivity activity = Robolectric.buildActivity(NotificationIgnoreListActivity.class).setup().get();
        // The ignored app is marked after the sort, so a checked row means the load is done.
        LooperWait.until(() -> activity.appInfos.size() == 3 && activity.appInfos.get(2).isChecked());
        // Expecting Alpha, beta, Gamma shows the sort ignores case; a case-sensitive sort would
        // put "beta" after "Gamma", because 'b' is greater than 'G'.
        assertEquals("Alpha", activity.appInfos.get(0).getAppName());
        assertEquals("beta", activity.appInfos.get(1).getAppName());
        assertTrue(activity.appInfos.get(2).isChecked());
        assertFalse(activity.appInfos.get(0).isChecked());

        RecyclerView list = activity.recyclerView;
        // Without a measure and layout pass the RecyclerView has no child rows, and
        // findViewByPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 0 is the header; row 1 is Alpha.
        View alphaRow = list.getLayoutManager().findViewByPosition(1);
        CheckBox box = alphaRow.findViewById(R.id.checkbox);
        box.performClick();
        // The first click posts an entry marked ignored. The database write happens later, so the
        // next step waits for it.
        assertEquals("com.example.alpha", posted.get(0).getPackageName());
        assertTrue(posted.get(0).isIgnored());
        LooperWait.until(() -> dao(db, "com.example.alpha") != null);

        // The second click on the same box undoes the first. The event reports not ignored and the
        // row disappears.
        box.performClick();
        assertFalse(posted.get(1).isIgnored());
        LooperWait.until(() -> dao(db, "com.example.alpha") == null);
        // Removing alpha leaves the entry that was seeded earlier for gamma in place.
        assertNotNull(dao(db, "com.example.gamma"));
    }

    /**
     * Reads one entry on a separate thread and joins it, returning null when no row matches. An
     * interrupt becomes an AssertionError so the test fails instead of continuing.
     */
    private static IgnoreEntry dao(IgnorePackageDatabase db, String pkg) {
        IgnoreEntry[] found = new IgnoreEntry[1];
        Thread read = new Thread(() -> found[0] = db.ignorePackageDao().findByPackageName(pkg));
        read.start();
        try {
            read.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return found[0];
    }
}
