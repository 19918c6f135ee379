/*
 * Checks the about screen's two agreement buttons and the agreement viewer. Each button starts the
 * agreement activity with an agreement_type extra, 0 for the privacy policy and 1 for the terms of
 * service. That extra decides which bundled HTML asset the web view loads and which title is
 * shown. The last test checks that the home action finishes the viewer.
 */
package com.ralritor.cleaner.app.manager.tool.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralritor.cleaner.app.manager.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void eachButtonOpensItsAgreement() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(activity.getSupportActionBar() != null);

        activity.findViewById(R.id.btn_privacy_policy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of reading as type 0.
        assertEquals(0, privacy.getIntExtra("agreement_type", -1));

        // Idling before and after the second click lets work posted by the first click and by the
        // second click's handler run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_tos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent tos = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, tos.getIntExtra("agreement_type", -1));
    }

    @Test
    public void eachAgreementLoadsItsAsset() {
        Intent intent = new Intent().putExtra("agreement_type", 1);
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/terms_of_service.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.terms_of_service), activity.getTitle().toString());

        AgreementActivity privacy = Robolectric.buildActivity(AgreementActivity.class, new Intent().putExtra("agreement_type", 0)).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        // The literal title ties this check to the default English string resources.
        assertEquals("Privacy Policy", privacy.getTitle().toString());
    }

    @Test
    public void homeGoesBack() {
        // The intent carries no agreement_type extra; only the home action's effect is checked
        // here.
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // RoboMenuItem is a Robolectric fake item carrying the home id, so the handler runs
        // without a real options menu.
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
