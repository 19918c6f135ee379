/*
 * Robolectric tests for the edge-swipe launcher service. setUp reports overlay permission as
 * granted, registers two launcher apps with the package manager, and writes two favourites and one
 * tool into LauncherDb's favourites provider. Each test starts SwipeService and drives it through
 * window-manager views, touch events, broadcasts and clicks. It then checks both the AngleView's
 * in-memory lists and the provider rows. Rows with item_type 1 carry an intent and icon, and rows
 * with item_type 2 carry only a title and an action.
 */
package com.belnerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belnerix.activitys.SwipeSettingActivity;
import com.belnerix.service.SwipeService;
import com.belnerix.view.GridLayoutItemView;
import com.belnerix.view.SwipeEditToolsEditDialog;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.edge.EdgeSlidingView;
import com.ralritor.launcher.LauncherDb;
import com.ralritor.model.ItemApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices(); // the app's own start of its keep-alive service
        // Overlay permission is reported as granted before any test creates the service, whose
        // edge views are added through the window manager.
        ShadowSettings.setCanDrawOverlays(true);
        addLauncherApp("com.example.zeta", "Zeta");
        addLauncherApp("com.example.alpha", "Alpha");
        // Favourites are inserted with Zeta at position 0 and Alpha at position 1, an order the
        // first test checks is kept rather than sorted by title.
        addFavorite("com.example.zeta", "Zeta", 0);
        addFavorite("com.example.alpha", "Alpha", 1);
        ContentValues tool = new ContentValues();
        tool.put("item_type", 2);
        tool.put("item_title", "Wi-Fi");
        tool.put("item_action", "wifi");
        app.getContentResolver().insert(LauncherDb.Favorites.CONTENT_URI, tool);
    }

    private void addLauncherApp(String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        // The activity name matches the component addFavorite writes into item_intent, pkg +
        // ".Main".
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.nonLocalizedLabel = label;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering the info for the launcher intent makes the app appear in queries for
        // launchable activities, which is how the launcher model finds it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    private void addFavorite(String pkg, String title, int position) {
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real PNG is stored in icon_bitmap, so the loaded favourite has a custom icon; the
        // first test checks customIcon.
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        ContentValues values = new ContentValues();
        values.put("item_type", 1);
        values.put("item_title", title);
        values.put("item_intent", new Intent(Intent.ACTION_MAIN)
                .setComponent(new ComponentName(pkg, pkg + ".Main")).toUri(0));
        values.put("item_position", position);
        values.put("icon_type", 1);
        values.put("icon_bitmap", png.toByteArray());
        app.getContentResolver().insert(LauncherDb.Favorites.CONTENT_URI, values);
    }

    private SwipeService startService() {
        // Runs onCreate and then onStartCommand with flags 0 and start id 1.
        return Robolectric.buildService(SwipeService.class).create().startCommand(0, 1).get();
    }

    private static List<View> windowViews(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The shadow records every view added through the window manager, so tests can count or
        // look up the service's windows.
        return ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // The event goes straight to the view's dispatchTouchEvent, bypassing any window input
        // path.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void serviceAddsEdgesLoadsTheLauncherAndOpensFromTheLeftEdge() {
        SwipeService service = startService();

        int edges = 0;
        for (View view : windowViews(service.getBaseContext())) {
            if (view instanceof EdgeSlidingView) {
                edges++;
            }
        }
        // Six EdgeSlidingView windows are added for the screen edges.
        assertEquals(6, edges);

        ArrayList<ItemApplication> favorites = service.swipeLayout.getAngleLayout().getAngleView().getItemApplications();
        assertEquals(2, favorites.size());
        // Favourites keep their stored position order, so Zeta at position 0 comes before Alpha.
        assertEquals("Zeta", favorites.get(0).title);
        assertTrue(favorites.get(0).customIcon);
        assertEquals("wifi", service.swipeLayout.getAngleLayout().getAngleView().getToolsArrayList().get(0).action);
        // Only the single tool row from setUp is loaded.
        assertEquals(1, service.swipeLayout.getAngleLayout().getAngleView().getToolsArrayList().size());
        List<String> apps = new ArrayList<>();
        // The launcher model's app cache also holds apps other than the two test packages, so it
        // is filtered to the com.example. prefix.
        for (ItemApplication item : service.launcherModel.getItemCache().items) {
            if (item.getPackageName().startsWith("com.example.")) {
                apps.add(item.title);
            }
        }
        // Unlike the favourites, the launcher list comes out in title order: Alpha before Zeta.
        assertEquals("[Alpha, Zeta]", apps.toString());

        // a slide from the bottom-left corner opens the menu on the left
        assertFalse(service.swipeLayout.isAttached());
        // A stroke from (0, 1000) to (300, 700) moves up and to the right out of the bottom-left
        // corner.
        touch(service.leftEdgeView, MotionEvent.ACTION_DOWN, 0, 1000);
        touch(service.leftEdgeView, MotionEvent.ACTION_MOVE, 300, 700);
        touch(service.leftEdgeView, MotionEvent.ACTION_UP, 300, 700);
        // Advancing the main looper by a second runs the posted work, so the menu ends up
        // attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(service.swipeLayout.isAttached());
        assertTrue(windowViews(service.getBaseContext()).contains(service.swipeLayout));
        // Bottom-left gravity places the menu in the corner the swipe came from.
        assertEquals(Gravity.BOTTOM | Gravity.LEFT,
                ((FrameLayout.LayoutParams) service.swipeLayout.getAngleLayout().getAngleView().getLayoutParams()).gravity);
        // A scale of 1 shows the menu at full size once the looper has been advanced.
        assertEquals(1f, service.swipeLayout.getAngleLayout().getAngleView().getScaleX(), 0.01f);

        // the home key closes it; the boot receiver it extends starts nothing
        service.homeKeyReceiver.onReceive(service,
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertFalse(service.swipeLayout.isAttached());
        // No service was started here; this relies on setUp having cleared the app's own start.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theRingerToolFollowsARingerModeChange() {
        ContentValues ringer = new ContentValues();
        ringer.put("item_type", 2);
        ringer.put("item_title", "Sound");
        ringer.put("item_action", "ringer");
        // The Sound tool row is written before the service starts, so it is loaded with the other
        // tools.
        app.getContentResolver().insert(LauncherDb.Favorites.CONTENT_URI, ringer);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The ringer starts in normal mode, so the tool first shows the on colour.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        SwipeService service = startService();
        com.belnerix.view.AngleView angle = service.swipeLayout.getAngleLayout().getAngleView();
        // Shows the tools page so its views exist for the lookup below.
        angle.showPage(com.belnerix.view.AngleView.PAGE_TOOLS);
        ArrayList<View> shown = new ArrayList<>();
        // Tool views are found by a content description that matches their title.
        angle.findViewsWithText(shown, "Sound", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ImageView sound = (ImageView) shown.get(0);
        // The tool's drawable is a GradientDrawable whose solid colour shows the on or off state.
        assertEquals(app.getColor(R.color.swipe_tool_on), ((GradientDrawable) sound.getDrawable()).getColor().getDefaultColor());

        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The broadcast reaches the service's receiver only once the main looper idles on the next
        // line.
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The same ImageView is recoloured in place, not replaced, so the reference kept above now
        // shows the off colour.
        assertEquals(app.getColor(R.color.swipe_tool_off), ((GradientDrawable) sound.getDrawable()).getColor().getDefaultColor());
    }

    @Test
    public void toolboxEditorSavesNinePicksAndRefusesATenth() {
        SwipeService service = startService();
        // With this argument onAddClick shows the tools editor, as the next lines check.
        service.onAddClick(1);
        SwipeEditToolsEditDialog dialog = service.swipeLayout.getEditToolsLayout();
        assertEquals(View.VISIBLE, dialog.getVisibility());
        // The editor offers ten tools, and the first one, wifi from setUp, is already selected.
        assertEquals(10, dialog.gridLayout.getChildCount());
        assertTrue(((GridLayoutItemView) dialog.gridLayout.getChildAt(0)).isChecked());

        // Clicking eight more tools brings the selection to nine.
        for (int i = 1; i <= 8; i++) {
            dialog.gridLayout.getChildAt(i).performClick();
        }
        assertEquals(9, dialog.getNewSelectList().size());
        // A tenth pick is refused: the list stays at nine, and a toast shows the maximum text.
        dialog.gridLayout.getChildAt(9).performClick();
        assertEquals(9, dialog.getNewSelectList().size());
        assertEquals(app.getString(R.string.swipe_edit_maximum_text), ShadowToast.getTextOfLatestToast());

        // Confirm hides the editor and writes the selection back to the provider.
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals(View.GONE, dialog.getVisibility());
        Cursor cursor = app.getContentResolver().query(LauncherDb.Favorites.CONTENT_URI, null,
                "item_type=?", new String[]{"2"}, null);
        // The nine picks replace the single tool row, and wifi, the earlier pick, stays first.
        assertEquals(9, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("wifi", cursor.getString(cursor.getColumnIndexOrThrow("item_action")));
        cursor.close();
        // The AngleView's tool list is reloaded to the same nine tools.
        assertEquals(9, service.swipeLayout.getAngleLayout().getAngleView().getToolsArrayList().size());
    }

    @Test
    public void aFavouriteDeletedInEditStateLeavesTheDatabase() {
        SwipeService service = startService();
        com.belnerix.view.AngleView angle = service.swipeLayout.getAngleLayout().getAngleView();
        angle.showPage(com.belnerix.view.AngleView.PAGE_FAVORITES);
        ArrayList<View> shown = new ArrayList<>();
        angle.findViewsWithText(shown, "Zeta", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View zeta = shown.get(0);
        // A long click puts the favourite into edit state, and a plain click in that state deletes
        // it.
        zeta.performLongClick();
        zeta.performClick();

        // The deletion removes the favourite both from the in-memory list and from the provider.
        assertEquals(1, angle.getItemApplications().size());
        assertEquals("Alpha", angle.getItemApplications().get(0).title);
        Cursor cursor = app.getContentResolver().query(LauncherDb.Favorites.CONTENT_URI, null,
                "item_type=?", new String[]{"1"}, null);
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void settingsBindToTheServiceAndClearTheEdgeColourOnPause() {
        // The service is only created, not started. Its binder is registered for this intent, so
        // the activity's bindService connects to this same instance.
        SwipeService service = Robolectric.buildService(SwipeService.class).create().get();
        Intent intent = new Intent(app, SwipeService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, SwipeService.class), service.onBind(intent));

        // setup() takes the activity through create, start and resume.
        ActivityController<SwipeSettingActivity> controller = Robolectric.buildActivity(SwipeSettingActivity.class).setup();
        // Idling delivers the connection callback that sets swipeService.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(service, controller.get().swipeService);
        assertEquals(app.getString(R.string.swipe_setting_title), controller.get().getTitle().toString());

        // Pausing the settings screen resets the edge colour set here to 0, a transparent
        // background.
        service.setViewsColor(0xFF00FF00);
        controller.pause();
        assertEquals(0, ((ColorDrawable) service.leftEdgeView.getBackground()).getColor());

        // the other declared screen shows its raw-id layout
        com.belnerix.activitys.SplashActivity splash =
                Robolectric.buildActivity(com.belnerix.activitys.SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(android.R.id.content));
        // The splash content frame holds exactly one child, the layout the activity sets.
        assertEquals(1, ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
    }
}
