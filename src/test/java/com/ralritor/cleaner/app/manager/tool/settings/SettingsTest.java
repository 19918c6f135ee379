/*
 * Checks SettingsActivity's three switches against their stored MMKV keys and the events they post
 * on the default EventBus. A Recorder registered around each test collects ShortcutEvent,
 * SwipeStartEvent and SwipeStopEvent in arrival order, so assertions can index them. Opening the
 * screen must only reflect stored values, and each click must store the new value and post its
 * event. Turning on quick swipe without overlay permission must go through a guide dialog, a
 * permission popup and the system settings screen before it takes effect.
 */
package com.ralritor.cleaner.app.manager.tool.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.events.SwipeStartEvent;
import com.ralritor.events.SwipeStopEvent;
import com.ralritor.shortcut.ShortcutEvent;
import com.ralritor.swipeguide.SwipeGuideDialog;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * One list for all three event types, so an index states the order in which the screen posted
     * them.
     */
    public static class Recorder {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onShortcut(ShortcutEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onStart(SwipeStartEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onStop(SwipeStopEvent event) {
            events.add(event);
        }
    }

    /**
     * JUnit builds a new test instance per test, so each test starts with an empty list.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void register() throws Exception {
        EventBus.getDefault().register(recorder);
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true); // ButterKnife's static click debounce, left closed by earlier tests' clicks
    }

    @After
    public void unregister() {
        // The default bus is static, so a recorder left registered would receive later tests'
        // events.
        EventBus.getDefault().unregister(recorder);
    }

    @Test
    public void openingShowsTheStoredStatesWithoutActingOnThem() {
        MMKV.defaultMMKV().encode("swipe_toogle", true);
        MMKV.defaultMMKV().encode("SMART_CHARGE_ENABLE", true);
        // With overlays denied, the stored true for swipe_toogle is shown unchecked yet stays
        // stored and unannounced.
        ShadowSettings.setCanDrawOverlays(false);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertTrue(activity.switchNoti.isChecked());
        assertTrue(activity.switchSmartCharge.isChecked());
        assertFalse(activity.switchBelneRix.isChecked());
        assertTrue(MMKV.defaultMMKV().decodeBool("swipe_toogle", false));
        // An empty list means opening did not replay the stored states onto the bus.
        assertTrue(recorder.events.isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("swipe guide"));
    }

    @Test
    public void switchesStoreTheirKeysAndPostTheirEvents() {
        // With overlay permission granted, the quick-swipe switch acts at once instead of showing
        // the guide.
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.switchNoti.performClick();
        assertFalse(MMKV.defaultMMKV().decodeBool("SHORTCUT_ENABLE", true));
        assertFalse(activity.switchNoti.isChecked());
        assertFalse(((ShortcutEvent) recorder.events.get(0)).isEnabled());

        // Smart charge stores its key but posts nothing, which is why the list ends with three
        // events, not four.
        activity.switchSmartCharge.performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("SMART_CHARGE_ENABLE", false));

        activity.switchBelneRix.performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("swipe_toogle", false));
        assertTrue(recorder.events.get(1) instanceof SwipeStartEvent);
        activity.switchBelneRix.performClick();
        assertFalse(MMKV.defaultMMKV().decodeBool("swipe_toogle", true));
        assertTrue(recorder.events.get(2) instanceof SwipeStopEvent);
        assertEquals(3, recorder.events.size());
    }

    @Test
    public void quickSwipeWithoutOverlayPermissionShowsTheGuide() {
        // Without overlay permission the click neither checks the switch nor posts an event; it
        // shows the guide fragment instead.
        ShadowSettings.setCanDrawOverlays(false);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.switchBelneRix.performClick();
        // Lets the pending fragment transaction run so the guide can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        SwipeGuideDialog guide = (SwipeGuideDialog) activity.getSupportFragmentManager().findFragmentByTag("swipe guide");
        assertTrue(recorder.events.isEmpty());

        guide.getView().findViewById(R.id.button_got_it).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_permission_overlay_request_title),
                ((TextView) popup.findViewById(R.id.popup_title)).getText().toString());
        popup.findViewById(R.id.popup_positive).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // The result code is 0, so the switch turning on shows the screen rechecks the permission
        // itself rather than trusting the result code.
        shadowOf(activity).receiveResult(request, 0, null);
        assertTrue(activity.switchBelneRix.isChecked());
        assertTrue(recorder.events.get(0) instanceof SwipeStartEvent);
    }
}
