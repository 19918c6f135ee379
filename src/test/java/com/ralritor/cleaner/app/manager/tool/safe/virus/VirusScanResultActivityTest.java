/*
 * Opens the virus scan result screen with an app count of 5 in its intent extra and checks that
 * the count text shows that number.
 */
package com.ralritor.cleaner.app.manager.tool.safe.virus;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VirusScanResultActivityTest {

    @Test
    public void showsTheScannedAppCount() {
        Intent intent = new Intent().putExtra(VirusScanResultActivity.EXTRA_APP_COUNT, 5);
        VirusScanResultActivity activity = Robolectric.buildActivity(VirusScanResultActivity.class, intent).setup().get();
        assertTrue(activity.textViewAppCount.getText().toString().contains("5"));
    }
}
