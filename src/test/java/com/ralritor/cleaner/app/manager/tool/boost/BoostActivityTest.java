/*
 * Tests the memory boost screen end to end. Three installed packages must each be killed once, and
 * the freed memory is the available memory read at the end minus the one read at the start.
 * KillRecorder replaces the ActivityManager shadow for the whole class and keeps every package
 * passed to killBackgroundProcesses. setAvail swaps the shadow's memory info so the two readings
 * differ.
 */
package com.ralritor.cleaner.app.manager.tool.boost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.ralritor.cleaner.app.manager.tool.LooperWait;
import com.ralritor.scanner.CacheScannerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostActivityTest.KillRecorder.class)
public class BoostActivityTest {

    /** Keeps every kill request; the stock shadow keeps only the latest. */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        /**
         * Static, so it outlives a single test and must be cleared at the start of each one that
         * reads it.
         */
        static final List<String> killed = new ArrayList<>();

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
            // Delegating to the stock shadow keeps its own bookkeeping, such as the latest
            // background package, intact.
            super.killBackgroundProcesses(packageName);
        }
    }

    @Test
    public void killsEachAppAndReportsTheFreedMemoryPastTwoGiB() {
        KillRecorder.killed.clear();
        CacheScannerTest.install("com.example.one", "One");
        CacheScannerTest.install("com.example.two", "Two");
        CacheScannerTest.install("com.example.three", "Three");
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ShadowActivityManager shadowAm = shadowOf(am);
        // 1L << 30 is 1 GiB, the reading the activity must take while it is being set up.
        setAvail(shadowAm, 1L << 30);

        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        // More RAM is free at the end: 1 GiB before, 4 GiB after, so 3 GiB were freed.
        setAvail(shadowAm, 4L << 30);
        // The activity is expected to finish itself once the boost completes, possibly after
        // background work, so the test polls instead of idling once.
        LooperWait.until(activity::isFinishing);
        assertEquals(new HashSet<>(Arrays.asList("com.example.one", "com.example.two", "com.example.three")),
                new HashSet<>(KillRecorder.killed));
        // The set comparison hides repeats, so the size check makes sure no package was killed
        // twice.
        assertEquals(3, KillRecorder.killed.size());
        assertEquals("3", activity.textViewCleanCount.getText().toString());

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("type", -1));
        // 4294967296 - 1073741824 = 3221225472 bytes, which is 3L << 30; this exceeds
        // Integer.MAX_VALUE, so the extra must travel as a long to arrive intact.
        assertEquals(3L << 30, result.getLongExtra("result_value", -1));
    }

    private static void setAvail(ShadowActivityManager shadowAm, long avail) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = avail;
        // Total memory stays at 8 GiB for both readings, so only the available figure changes.
        info.totalMem = 8L << 30;
        shadowAm.setMemoryInfo(info);
    }
}
