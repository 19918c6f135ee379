/*
 * Checks that a FloatWindow built with a 3000 ms duration calls onShown after show(), and calls
 * onDismissed only once the main looper's clock has moved on by that duration.
 */
package com.ralritor.mediation2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void floatWindowShowsThenDismissesAfterItsDuration() {
        // Makes Robolectric's Settings shadow report that overlay drawing is allowed before the
        // window is shown.
        ShadowSettings.setCanDrawOverlays(true);
        final List<String> events = new ArrayList<>();
        FloatWindow window = new FloatWindow.Builder(app).setContentView(new TextView(app)).setDuration(3000)
                .setListener(new FloatWindowListener() {
                    @Override
                    public void onShown() {
                        events.add("shown");
                    }

                    @Override
                    public void onDismissed() {
                        events.add("dismissed");
                    }
                }).build();
        window.show();
        // Runs only the tasks already due on the paused main looper, so onShown has fired but the
        // 3000 ms timer has not.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[shown]", events.toString());
        // Moving the looper clock on 3 seconds reaches the 3000 ms duration and runs the
        // dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("[shown, dismissed]", events.toString());
    }
}
