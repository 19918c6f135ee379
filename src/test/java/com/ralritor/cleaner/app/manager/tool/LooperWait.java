/*
 * Polls a test condition until it holds. Before each check it runs the Robolectric main looper's
 * queued tasks, so callbacks posted from background threads get delivered. It sleeps 5 ms between
 * passes and fails after 30 seconds of wall time.
 */
package com.ralritor.cleaner.app.manager.tool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Idles the main looper until background work (Rx io, Room, threads) has made the condition true. */
public final class LooperWait {

    private LooperWait() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The timeout is checked only after a failed check, so a condition that turns true on
            // the last pass still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
