/*
 * Robolectric tests for the hot tools: battery saver, phone boost, CPU cooler, clipboard, and the
 * RueTsActivity hub. setUp makes io work run in line and Lottie load on the calling thread, and it
 * turns animations on so they can play. It also installs three apps. Most tests then step through
 * a flow. next takes each started intent, checks its class, and passes it to the next screen. row
 * and rowAt lay out a RecyclerView so tests can click its rows, and backgroundPackage shows which
 * app was last stopped. install, rowAt and click are also used by GameBoosterTest.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.ralritor.ads.AppSettings;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.hot_tools.battery.BatterySaverListActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.battery.BatterySaverProgressActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.battery.BatterySaverActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.booster.BoosterScanActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.booster.BoosterProgressActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.booster.BoosterPrepareActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.clipboard.ClipboardActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.cooler.CpuCoolerActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.cooler.CpuCoolingActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.game.GameBoosterActivity;
import com.ralritor.applock.lock.CreatePatternActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotToolsTest {

    /**
     * Lottie's executor from before setUp, restored in tearDown.
     */
    private Executor lottieExecutor;

    @Before
    public void setUp() {
        // io work runs in line; results still reach the main looper through observeOn.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Lottie skips to the end of an animation when system animations are off.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        // Saved first so tearDown can restore it. The replacement runs each Lottie task in line on
        // the calling thread.
        lottieExecutor = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = Runnable::run;
        // Every flow below expects exactly these three apps. phoneBoostWithNoAppsStillMovesOn
        // removes them again.
        install("com.a", "Alpha");
        install("com.b", "Beta");
        install("com.c", "Gamma");
    }

    @After
    public void tearDown() {
        // Puts back the default io scheduler and Lottie executor so other test classes are not
        // affected.
        RxJavaPlugins.reset();
        LottieTask.EXECUTOR = lottieExecutor;
    }

    /**
     * Registers a package with the shadow PackageManager, with nonLocalizedLabel as its label, so
     * screens list it under that name.
     */
    static void install(String packageName, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Runs everything currently queued on the main looper.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the placeholder animations run to their end. */
    static void playAnimations() {
        // Advances the main looper clock by 3 seconds, running anything that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Takes the next started intent from the shadow and asserts its target class. A missing intent
     * throws a NullPointerException rather than an assertion failure.
     */
    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Robolectric's ActivityManager shadow records the package last passed to
     * killBackgroundProcesses. It is null when nothing was stopped.
     */
    static String backgroundPackage() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        return shadowOf(am).getBackgroundPackage();
    }

    /** The row view of data item index (after the header row), after a layout pass. */
    static View row(RecyclerView list, int index) {
        // Position 0 holds the header, so data item i sits at adapter position i + 1.
        return rowAt(list, index + 1);
    }

    /** The row view at an adapter position, after a layout pass. */
    static View rowAt(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout creates view holders for the visible rows.
        // Without it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks, then idles: a bound view's click guard is re-armed from the main looper. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void batterySaverSavesTheCheckedAppsThenShowsTheResult() {
        // A sticky battery broadcast at level 50 of scale 100, which the battery screens read.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);

        BatterySaverActivity intro = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        playAnimations();
        // Once its animation has played, the intro screen finishes and starts the list.
        assertTrue(intro.isFinishing());

        BatterySaverListActivity list = Robolectric.buildActivity(BatterySaverListActivity.class, next(intro, BatterySaverListActivity.class)).setup().get();
        // The time estimate is split over two views: hours in text_view_1 and minutes in
        // text_view_2.
        assertEquals("10h ", ((TextView) list.findViewById(R.id.text_view_1)).getText().toString());
        assertEquals("0m", ((TextView) list.findViewById(R.id.text_view_2)).getText().toString());
        assertEquals(3, list.dataList.size());
        // Every listed app starts checked.
        for (int i = 0; i < 3; i++) {
            assertTrue(((CheckBox) row(list.recyclerView, i).findViewById(R.id.checkbox_item)).isChecked());
        }
        assertTrue(list.selectAllCheckBox.isChecked());

        click(list.findViewById(R.id.text_view_bottom));
        Intent saving = next(list, BatterySaverProgressActivity.class);
        assertEquals(3, saving.getIntExtra(BatterySaverProgressActivity.EXTRA_APP_COUNT, 0));
        // Apps are stopped in list order, so the last checked one, index 2, is the one recorded.
        assertEquals(list.dataList.get(2).getPackageName(), backgroundPackage());
        // Saving records a timestamp under LAST_BATTERY_SAVER_TIME.
        assertTrue(AppSettings.getInstance().getLong("LAST_BATTERY_SAVER_TIME", 0) > 0);
        assertTrue(list.isFinishing());

        BatterySaverProgressActivity result = Robolectric.buildActivity(BatterySaverProgressActivity.class, saving).setup().get();
        idle();
        // The result screen shows the app count from EXTRA_APP_COUNT and hides the cleaning view.
        assertEquals("3", result.textViewI.getText().toString());
        assertEquals(View.GONE, result.viewCleaning.getVisibility());
        playAnimations();
        // The result text appears only after the animations have played.
        assertEquals(View.VISIBLE, result.textViewResult.getVisibility());
    }

    @Test
    public void rowAndSelectAllBoxesDriveTheSelection() {
        BatterySaverListActivity list = Robolectric.buildActivity(BatterySaverListActivity.class).setup().get();

        // A row's own box unchecks its app and clears the select-all box.
        click(row(list.recyclerView, 0).findViewById(R.id.checkbox_item));
        assertFalse(list.dataList.get(0).isChecked());
        assertTrue(list.dataList.get(1).isChecked());
        assertFalse(list.selectAllCheckBox.isChecked());

        // Nothing checked: the bottom button does nothing.
        click(list.selectAllCheckBox);
        click(list.selectAllCheckBox);
        assertFalse(list.dataList.get(1).isChecked());
        click(list.findViewById(R.id.text_view_bottom));
        // With nothing checked, nothing starts, the screen stays open and no app is stopped.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());
        assertNull(backgroundPackage());
    }

    @Test
    public void phoneBoostWithNoAppsStillMovesOn() {
        // With no installed apps, the scan must still lead to the prepare screen.
        for (String pkg : new String[]{"com.a", "com.b", "com.c"}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(pkg);
        }
        BoosterScanActivity scan = Robolectric.buildActivity(BoosterScanActivity.class).setup().get();
        idle();
        next(scan, BoosterPrepareActivity.class);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void loadedAppsReachTheShownListsOnlyOnTheMainThread() {
        List<Runnable> io = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
        BoosterPrepareActivity prepare = Robolectric.buildActivity(BoosterPrepareActivity.class).setup().get();
        CpuCoolerActivity cooler = Robolectric.buildActivity(CpuCoolerActivity.class).setup().get();
        // The queued io work runs to its end; the lists change once the main looper runs.
        for (Runnable work : io) {
            work.run();
        }
        assertTrue(prepare.appList.isEmpty());
        assertTrue(cooler.appList.isEmpty());
        idle();
        assertEquals(3, prepare.appList.size());
        assertEquals(3, cooler.appList.size());
    }

    @Test
    public void phoneBoostBoostsTheCheckedAppsThenShowsTheResult() {
        BoosterPrepareActivity prepare = Robolectric.buildActivity(BoosterPrepareActivity.class).setup().get();
        idle();
        assertEquals("3", prepare.textViewCount.getText().toString());
        assertTrue(prepare.selectAllBox.isChecked());

        // Unchecks every app, so the first clean click starts nothing.
        click(prepare.selectAllBox);
        click(prepare.findViewById(R.id.clean_button));
        assertNull(shadowOf(prepare).getNextStartedActivity());

        // Only Beta, at index 1, is checked again, so the boost count is 1 and Beta is the app
        // stopped.
        click(row(prepare.recyclerView, 1).findViewById(R.id.item_app_check));
        click(prepare.findViewById(R.id.clean_button));
        Intent boost = next(prepare, BoosterProgressActivity.class);
        assertEquals(1, boost.getIntExtra(BoosterProgressActivity.EXTRA_APP_COUNT, 0));
        assertEquals(prepare.appList.get(1).getPackageName(), backgroundPackage());
        assertTrue(prepare.isFinishing());

        BoosterProgressActivity result = Robolectric.buildActivity(BoosterProgressActivity.class, boost).setup().get();
        idle();
        // The progress screen shows the count it was given, and the result replaces the cleaning
        // view after the animations.
        assertEquals("1", result.textViewI.getText().toString());
        playAnimations();
        assertEquals(View.VISIBLE, result.textViewResult.getVisibility());
        assertEquals(View.GONE, result.viewCleaning.getVisibility());
    }

    @Test
    public void cpuCoolerCoolsTheCheckedAppsThenShowsTheResult() {
        CpuCoolerActivity cooler = Robolectric.buildActivity(CpuCoolerActivity.class).setup().get();
        idle();
        assertEquals(3, cooler.appList.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(((CheckBox) row(cooler.recyclerView, i).findViewById(R.id.item_app_check)).isChecked());
        }

        // The toolbar action starts cooling for the checked apps, stops them and stores
        // LAST_CPU_COOLER_TIME.
        click(cooler.findViewById(R.id.toolbar_cpu_cooler));
        next(cooler, CpuCoolingActivity.class);
        assertEquals(cooler.appList.get(2).getPackageName(), backgroundPackage());
        assertTrue(AppSettings.getInstance().getLong("LAST_CPU_COOLER_TIME", 0) > 0);
        assertTrue(cooler.isFinishing());

        // Built without the cooler's intent; after the animations the completion view replaces the
        // tips.
        CpuCoolingActivity cooling = Robolectric.buildActivity(CpuCoolingActivity.class).setup().get();
        playAnimations();
        assertEquals(View.VISIBLE, cooling.viewComplete.getVisibility());
        assertEquals(View.GONE, cooling.coolingDownTips.getVisibility());
    }

    @Test
    public void cpuCoolerDoesNothingWithNoAppChecked() {
        CpuCoolerActivity cooler = Robolectric.buildActivity(CpuCoolerActivity.class).setup().get();
        idle();
        // All apps start checked, so one select-all click leaves none checked and the cooler
        // action does nothing.
        click(cooler.selectAllBox);
        click(cooler.findViewById(R.id.toolbar_cpu_cooler));
        assertNull(shadowOf(cooler).getNextStartedActivity());
        assertFalse(cooler.isFinishing());
    }

    @Test
    public void clipboardListsTheClipAndClearsIt() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts one plain-text clip on the clipboard for the screen to list.
        clipboard.setPrimaryClip(ClipData.newPlainText("l", "hello"));

        ClipboardActivity activity = Robolectric.buildActivity(ClipboardActivity.class).setup().get();
        assertEquals(1, activity.dataList.size());
        assertEquals("hello", ((TextView) row(activity.recyclerView, 0).findViewById(R.id.item_clipboard_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.textViewBottom.getVisibility());

        // Clearing leaves a clip whose first item has no text, empties the list and hides the
        // button.
        click(activity.textViewBottom);
        assertNull(clipboard.getPrimaryClip().getItemAt(0).getText());
        assertTrue(activity.dataList.isEmpty());
        assertEquals(View.GONE, activity.textViewBottom.getVisibility());
    }

    @Test
    public void hubButtonsOpenTheirScreens() {
        RueTsActivity hub = Robolectric.buildActivity(RueTsActivity.class).setup().get();
        // Buttons and screens are paired by index. Each click is checked against the next started
        // intent.
        int[] buttons = {R.id.cpu_cooler_button, R.id.boost_button, R.id.battery_saver_button, R.id.game_booster_button, R.id.clipboard_button};
        Class<?>[] screens = {CpuCoolerActivity.class, BoosterScanActivity.class, BatterySaverActivity.class, GameBoosterActivity.class, ClipboardActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(hub.findViewById(buttons[i]));
            next(hub, screens[i]);
        }

        // App lock without usage access: the dialog sends the user to the usage settings.
        AppOpsManager appOps = (AppOpsManager) hub.getSystemService(Context.APP_OPS_SERVICE);
        // With usage stats denied, the app-lock button shows a dialog instead of starting
        // anything.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), hub.getPackageName(), AppOpsManager.MODE_IGNORED);
        click(hub.findViewById(R.id.app_lock_button));
        assertNull(shadowOf(hub).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button opens usage access settings for a result with request code 2222.
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        assertEquals(2222, settings.requestCode);
        // Returning RESULT_CANCELED while access is still denied shows grant_permission_failed.
        shadowOf(hub).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(hub.getString(R.string.grant_permission_failed), ShadowToast.getTextOfLatestToast());

        // With usage access the lock screen opens.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), hub.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With access allowed, the button opens CreatePatternActivity with TYPE 0.
        click(hub.findViewById(R.id.app_lock_button));
        assertEquals(0, next(hub, CreatePatternActivity.class).getIntExtra("TYPE", -1));
    }
}
