/*
 * Checks the result screen after a junk clean: the result_value string is shown followed by a
 * resource suffix, the text becomes visible only after an animation, and the close button finishes
 * the activity.
 */
package com.ralritor.cleaner.app.manager.tool.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralritor.cleaner.app.manager.tool.LooperWait;
import com.ralritor.cleaner.app.manager.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CleanResultActivityTest {

    @Test
    public void showsTheCleanedSizeAfterTheAnimation() {
        CleanResultActivity activity = Robolectric.buildActivity(CleanResultActivity.class,
                new Intent().putExtra("result_value", "12 MB")).setup().get();
        assertEquals("12 MB " + activity.getString(R.string.digital_card_results), activity.junkCleanResult.getText().toString());
        // Each polling pass advances the looper clock by 500 ms, so the animation moves on in
        // steps until the text is visible; LooperWait's 30-second limit counts wall time, not
        // looper time.
        LooperWait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return activity.junkCleanResult.getVisibility() == View.VISIBLE;
        });

        activity.close.performClick();
        // The idle lets the close handler's posted work run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
