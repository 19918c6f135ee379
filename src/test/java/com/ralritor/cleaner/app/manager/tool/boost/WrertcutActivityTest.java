/*
 * Checks the one-tap boost shortcut screen. With one app placed in GuardService's static cache,
 * starting the activity must kill that package's background processes and show a size. Only the
 * toolbar cancel button closes the screen, not the back key. The static cache is reset after each
 * test so it cannot reach other tests.
 */
package com.ralritor.cleaner.app.manager.tool.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.text.format.Formatter;

import co.ralritor.base.utils.packages.AppInfo;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.boost.shortcut.WrertcutActivity;
import com.ralritor.cleaner.app.manager.tool.service.GuardService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WrertcutActivityTest {

    @After
    public void tearDown() {
        GuardService.cachedApps = null;
    }

    @Test
    public void oneTapBoostKillsTheCachedAppsAndShowsTheSize() {
        AppInfo cached = new AppInfo();
        cached.setPackageName("com.example.cached");
        GuardService.cachedApps = Collections.singletonList(cached);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);

        WrertcutActivity activity = Robolectric.buildActivity(WrertcutActivity.class).setup().get();
        // The stock shadow's getBackgroundPackage reports the last package passed to
        // killBackgroundProcesses.
        assertEquals("com.example.cached", shadowOf(am).getBackgroundPackage());
        // The expected text is zero bytes run through the same formatter the screen uses.
        assertEquals(Formatter.formatFileSize(activity, 0), activity.textViewMemory.getText().toString());

        activity.onBackPressed();
        // Back is expected to be ignored while the screen is showing.
        assertTrue(!activity.isFinishing());
        activity.findViewById(R.id.toolbar_cancel).performClick();
        // The idle lets anything the cancel handler posts run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
