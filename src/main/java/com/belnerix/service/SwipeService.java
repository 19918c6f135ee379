/*
 * Runs the swipe overlay. onCreate reads the edge sizes, builds six EdgeSlidingView strips, scales
 * them by the stored area setting and shows the sides the settings pick, then inflates SwipeLayout
 * and wires the angle view, edit dialogs and drag callbacks back to this service. Swipe callbacks
 * from the strips open the layout on the matching side and refresh the angle view with recent
 * tasks and cached items from LauncherModel. Two receivers and a settings observer refresh the
 * tool states, and a close-system-dialogs receiver dismisses the angle layout. onDestroy removes
 * the strips and undoes each registration.
 */
package com.belnerix.service;

import android.app.ActivityManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.belnerix.R;
import com.belnerix.SwipeBootReceiver;
import com.belnerix.LauncherModel;
import com.belnerix.view.AngleItemStartUp;
import com.belnerix.view.AngleLayout;
import com.belnerix.view.AngleView;
import com.belnerix.view.SwipeLayout;
import com.ralritor.analytics.EventNames;
import com.ralritor.analytics.EventTracker;
import androidx.annotation.NonNull;
import com.ralritor.cleaner.app.manager.tool.CustomApplication;
import com.ralritor.dialog.OnDialogListener;
import com.ralritor.edge.EdgeSlidingView;
import com.ralritor.launcher.AppItem;
import com.ralritor.model.ItemApplication;
import com.ralritor.prefs.SwipePreferences;
import com.ralritor.tools.BluetoothController;
import com.ralritor.tools.ToolboxManager;
import com.ralritor.tools.SwitchUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Hosts three edge views per side that detect swipes, plus the SwipeLayout they open, and receives
 * the model, angle view, edit dialog and drag callbacks.
 */
public class SwipeService extends Service implements EdgeSlidingView.OnEdgeSlidingListener,
        LauncherModel.LauncherCallbacks, AngleView.OnAngleClickListener, OnDialogListener,
        AngleLayout.OnDragItemListener {



    /**
     * Created on the thread that constructs the service, the main thread, so SettingsObserver
     * callbacks run where views may be touched.
     */
    public Handler handler = new Handler();

    /**
     * Registered for four settings URIs in onCreate and unregistered in onDestroy.
     */
    public SettingsObserver settingsObserver;

    /**
     * Receives wifi, network, ringer and bluetooth changes for as long as the service lives.
     */
    public NetworkStateReceiver stateReceiver;

    /**
     * Inflated in onCreate; nearly every callback below dereferences it, so none of them may run
     * before that.
     */
    public SwipeLayout swipeLayout;

    /**
     * The three left strips, all with side 1: a tall edge strip, a wide mid strip and a bottom
     * block, sized in scaleSwipeViews.
     */
    public EdgeSlidingView leftEdgeView;
    public EdgeSlidingView leftMidView;
    public EdgeSlidingView leftBottomView;

    /**
     * The right counterparts of the left strips, set with side 2.
     */
    public EdgeSlidingView rightEdgeView;
    public EdgeSlidingView rightMidView;
    public EdgeSlidingView rightBottomView;

    /**
     * Cast from getApplication, so the application class must be CustomApplication; otherwise the
     * cast throws ClassCastException.
     */
    public CustomApplication app;

    /**
     * Obtained from app in onCreate; it supplies the recent tasks, item cache, app cache and
     * shortcut and app lists used below.
     */
    public LauncherModel launcherModel;

    /**
     * Time of the last accepted tool click, compared by canTriggerClick against a 600 ms window.
     */
    public long lastActionTime = 0 ;

    /**
     * Created with the service and registered in onCreate for the close-system-dialogs broadcast.
     */
    public HomeKeyReceiver homeKeyReceiver = new HomeKeyReceiver();


    /**
     * Returns null until onCreate has inflated the layout, so the receivers and observer rely on
     * being registered after that.
     */
    public static SwipeLayout getSwipeLayout(SwipeService service){
        return service.swipeLayout;
    }

    /**
     * Always true, so the isSwipeEnabled checks never block a swipe.
     */
    public boolean isSwipeEnabled() {
        return true;
    }

    // side 1 is the left edge, side 2 the right edge
    public void scaleSwipeViews(float scaleValue) {
        // Side 1 is left, 2 is right. scaleValue 0.5 with mViewWidth 20 and mViewHeight 100 gives
        // a 30 x 150 strip.
        leftEdgeView.setEdgeBounds(1,
                0, 0,
                (int) (mViewWidth + mViewWidth * scaleValue),
                (int) (mViewHeight + mViewHeight * scaleValue));
        leftEdgeView.updateLayout();

        // Mid views are wide and short: full width by edge width, both scaled.
        leftMidView.setEdgeBounds(1,
                0, 0,
                (int) (mViewFullWidth + mViewFullWidth * scaleValue),
                (int) (mViewWidth + mViewWidth * scaleValue));
        leftMidView.updateLayout();
        // The cast truncates before multiplying. A scaled width of 30 gives a 60 x 120 bottom
        // view.
        leftBottomView.setEdgeBounds(1,
                0, 0,
                (int) (mViewWidth + mViewWidth * scaleValue) * 2,
                (int) (mViewWidth + mViewWidth * scaleValue) * 4);
        leftBottomView.updateLayout();

        // The right strips use the same sizes as the left ones and differ only in side 2.
        rightEdgeView.setEdgeBounds(2,
                0, 0,
                (int) (mViewWidth + mViewWidth * scaleValue),
                (int) (mViewHeight + mViewHeight * scaleValue));
        rightEdgeView.updateLayout();
        rightMidView.setEdgeBounds(2,
                0, 0,
                (int) (mViewFullWidth + mViewFullWidth * scaleValue),
                (int) (mViewWidth + mViewWidth * scaleValue));
        rightMidView.updateLayout();
        rightBottomView.setEdgeBounds(2,
                0, 0,
                (int) (mViewWidth + mViewWidth * scaleValue) * 2,
                (int) (mViewWidth + mViewWidth * scaleValue) * 4);
        rightBottomView.updateLayout();

    }

    /**
     * Applies one colour to all six views; the settings screen passes 0 when it pauses.
     */
    public void setViewsColor(int aColor) {
        leftEdgeView.setColor(aColor);
        leftMidView.setColor(aColor);
        leftBottomView.setColor(aColor);

        rightEdgeView.setColor(aColor);
        rightMidView.setColor(aColor);
        rightBottomView.setColor(aColor);
    }

    /**
     * State 1 keeps only the left views and removes the right; 2 does the reverse. Values other
     * than 0 to 2 change nothing.
     */
    public void updateViewsByState(int aState) {
        if (aState == 0) {
            hideAllViews();
        } else if (aState == 1) {
            leftEdgeView.show();
            leftMidView.show();
            leftBottomView.show();

            rightEdgeView.remove();
            rightMidView.remove();
            rightBottomView.remove();
        } else if (aState == 2) {
            leftEdgeView.remove();
            leftMidView.remove();
            leftBottomView.remove();

            rightEdgeView.show();
            rightMidView.show();
            rightBottomView.show();
        }
    }

    /**
     * Only shows views and never removes any; 0 shows both sides. Used once at start, when nothing
     * is shown yet.
     */
    public void applyStateVisibility(int aState) {
        if (aState == 0) {
            leftEdgeView.show();
            leftMidView.show();
            leftBottomView.show();

            rightEdgeView.show();
            rightMidView.show();
            rightBottomView.show();
        } else if (aState == 1) {
            leftEdgeView.show();
            leftMidView.show();
            leftBottomView.show();
        } else if (aState == 2) {
            rightEdgeView.show();
            rightMidView.show();
            rightBottomView.show();
        }
    }

    /**
     * Gives the angle view the current recent tasks and the item cache, both read fresh from
     * launcherModel on each call.
     */
    public void refreshAngleView() {
        swipeLayout.getAngleLayout().getAngleView()
                .refreshData(launcherModel.getRecentTasks(this),
                        launcherModel.getItemCache().items);
    }

    // throttles clicks to one every 600 ms
    public boolean canTriggerClick() {
        // Example: a click at 1000 ms, then one at 1500 ms, is rejected. lastActionTime stays
        // 1000, so a click at 1601 passes. The initial 0 lets the first click through.
        long mCurrentMillTime = Calendar.getInstance().getTimeInMillis();
        if ((mCurrentMillTime - lastActionTime) > 600) {
            lastActionTime = mCurrentMillTime;
            return true;
        } else {
            return false;
        }
    }

    public void hideAllViews() {
        leftEdgeView.show();
        leftMidView.show();
        leftBottomView.show();

        rightEdgeView.show();
        rightMidView.show();
        rightBottomView.show();
    }

    @NonNull
    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }
    /**
     * Built once with the service, so every bind receives the same LocalBinder.
     */
    public IBinder binder = new LocalBinder();

    /**
     * Pixel sizes read from dimension resources in onCreate; they are zero before that, so scaling
     * before onCreate would give empty strips.
     */
    public int mViewWidth;
    public int mViewFullWidth;
    public int mViewHeight;


    @Override
    public void onCreate() {
        super.onCreate();

        // edge view sizes from dimension resources
        mViewWidth = getResources().getDimensionPixelSize(R.dimen.swipe_edge_width);
        mViewHeight = getResources().getDimensionPixelSize(R.dimen.swipe_edge_height);
        mViewFullWidth = getResources().getDimensionPixelSize(R.dimen.swipe_edge_full_width);

        app = (CustomApplication) getApplication();
        launcherModel = app.getLauncherModel(this);

        // Progress 5 (the default) gives scale 0.5, making views 1.5 times the base size; progress
        // 10 doubles them.
        int swipeAreaProgress = SwipePreferences.getInstance(this).getInt("swipe_area_progress", 5);
        float scaleValue = (float) swipeAreaProgress / 10.0f;

        // All six views must exist before scaleSwipeViews and applyStateVisibility, which
        // dereference every one.
        leftEdgeView = new EdgeSlidingView(getBaseContext());
        // Each strip reports its swipes and progress to this service through
        // OnEdgeSlidingListener.
        leftEdgeView.setOnEdgeSlidingListener(this);
        leftMidView = new EdgeSlidingView(getBaseContext());
        leftMidView.setOnEdgeSlidingListener(this);
        leftBottomView = new EdgeSlidingView(getBaseContext());
        leftBottomView.setOnEdgeSlidingListener(this);

        rightEdgeView = new EdgeSlidingView(getBaseContext());
        rightEdgeView.setOnEdgeSlidingListener(this);
        rightMidView = new EdgeSlidingView(getBaseContext());
        rightMidView.setOnEdgeSlidingListener(this);
        rightBottomView = new EdgeSlidingView(getBaseContext());
        rightBottomView.setOnEdgeSlidingListener(this);

        // Bounds are set before any strip is shown, so each strip appears at its scaled size.
        scaleSwipeViews(scaleValue);

        // Read without a default; per applyStateVisibility, 0 shows both sides, 1 only the left
        // and 2 only the right.
        applyStateVisibility(SwipePreferences.getInstance(this).getInt(
                "swipe_area"));

        // Inflated with a null parent, so the layout is not attached to any view here.
        LayoutInflater mInflater = LayoutInflater.from(getBaseContext());
        // swipe layout resource
        swipeLayout = (SwipeLayout)
                mInflater.inflate(R.layout.swipe_layout,null);
        // Listeners are wired before any receiver or observer is registered, because their
        // callbacks dereference swipeLayout.
        swipeLayout.getAngleLayout().getAngleView()
                .setOnAngleClickListener(this);
        // Both edit layouts report confirm and cancel to onDialogConfirm and onDialogCancel, which
        // tell them apart by identity.
        swipeLayout.getEditFavoriteLayout().setOnDialogListener(this);
        swipeLayout.getEditToolsLayout().setOnDialogListener(this);
        // Drag events from the angle layout come back to this service.
        swipeLayout.getAngleLayout().setOnDragItemListener(this);


        // One receiver serves all four actions; its onReceive tells them apart.
        stateReceiver = new NetworkStateReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        mFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // WIFI_STATE_CHANGED and NETWORK_STATE_CHANGED are sticky, so onReceive may fire at once
        // with the current state.
        registerReceiver(stateReceiver, mFilter);


        // One observer serves all four settings. notifyForDescendants false limits it to these
        // exact URIs.
        settingsObserver = new SettingsObserver(this, handler);
        // mobile_data is read through Settings.Secure, the other three through Settings.System.
        getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor("mobile_data"),
                false, settingsObserver);
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false, settingsObserver);
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                false, settingsObserver);
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE),
                false, settingsObserver);

        //we need receiver it when home key press happened
        IntentFilter homeKeyIntentFilter = new   IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS with a "reason" extra for the home key,
        // recents, lock and assist.
        registerReceiver(homeKeyReceiver, homeKeyIntentFilter);
    }

    /**
     * Dismisses the angle layout when the close-system-dialogs broadcast carries the home key,
     * recent apps, lock or assist reason.
     */
    public class HomeKeyReceiver extends SwipeBootReceiver {

        public static final String TAG = "HomeWatchReceiverCm";

        public static final String EXTRA_REASON = "reason";
        public static final String REASON_RECENT_APPS = "recentapps";
        public static final String REASON_HOME_KEY = "homekey";
        public static final String REASON_LOCK = "lock";
        public static final String REASON_ASSIST = "assist";

        @Override
        public void onReceive(Context context, Intent intent) {
            // SwipeBootReceiver.onReceive returns at once unless the action is boot completed, so
            // for this action the call has no effect.
            super.onReceive(context, intent);
            String action = intent.getAction();
            // The constants are on the left of equals, so a missing reason is simply ignored. Only
            // the four listed reasons dismiss the angle layout.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(EXTRA_REASON);
                if (REASON_HOME_KEY.equals(reason)) {
                    //home key pressed
                    getSwipeLayout(SwipeService.this).getAngleLayout().dismiss();
                } else if (REASON_RECENT_APPS.equals(reason)) {
                    //recent apps button press
                    getSwipeLayout(SwipeService.this).getAngleLayout().dismiss();
                } else if (REASON_LOCK.equals(reason)) {
                    //lock
                    getSwipeLayout(SwipeService.this).getAngleLayout().dismiss();
                } else if (REASON_ASSIST.equals(reason)) {
                    //assist
                    getSwipeLayout(SwipeService.this).getAngleLayout().dismiss();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each unregister here must match a registration in onCreate; unregistering a receiver
        // that was never registered throws.
        leftEdgeView.remove();
        leftMidView.remove();
        leftBottomView.remove();
        rightEdgeView.remove();
        rightMidView.remove();
        rightBottomView.remove();

        unregisterReceiver(stateReceiver);
        getContentResolver().unregisterContentObserver(settingsObserver);
        unregisterReceiver(homeKeyReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Runs on every start command, so repeated startService calls reload the model.
        launcherModel.startLoading();

        // The base Service result is START_STICKY on current targets, so the system may recreate
        // the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onSlideFromRight() {
        // The entry is logged twice, once through EventTracker with a direction string and once
        // through EventNames with a numeric value, before the layout opens.
        Bundle params = new Bundle();
        params.putString(EventTracker.DIRECTION_KEY, "right");
        EventTracker.recordPage(EventTracker.ENTER_QUICK_SWIPE, params);

        // The value tells the direction apart: 1 for right, 0 for left.
        EventNames.logEventWithValue(EventNames.QUICK_SWIPE_NAME,EventNames.ENTER_NAME, EventNames.QUICK_SWIPE_LABEL,1L);

        if (isSwipeEnabled()) {
            swipeLayout.showRight();
        }

    }

    @Override
    public void onSlideFromLeft() {

        Bundle params = new Bundle();
        params.putString(EventTracker.DIRECTION_KEY, "left");
        // The same two events as onSlideFromRight, with direction left and value 0.
        EventTracker.recordPage(EventTracker.ENTER_QUICK_SWIPE, params);

        EventNames.logEventWithValue(EventNames.QUICK_SWIPE_NAME,EventNames.ENTER_NAME, EventNames.QUICK_SWIPE_LABEL,0L);

        if (isSwipeEnabled()) {
            swipeLayout.showLeft();
        }
    }

    @Override
    public void onSlideProgress(float percentage) {
        // Scaling is skipped while the layout is detached or animating, so a drag cannot disturb
        // an animation in progress.
        if ((swipeLayout.isAttached()&&swipeLayout.isIdle())) {
            // The one percentage drives both the angle layout's scale and the background alpha, so
            // the two stay in step during the drag.
            swipeLayout.getAngleLayout().setAngleLayoutScale(percentage);
            swipeLayout.setSwipeBackgroundViewAlpha(percentage);
        }
    }

    @Override
    public void onSlideFinished(View view, boolean auto) {
        // While the layout is not idle, the whole finish step is skipped, so nothing opens and no
        // refresh runs.
        if (isSwipeEnabled()&&swipeLayout.isIdle()) {
            // 1 opens on the left and 2 on the right. Any other value shows neither, yet the open
            // call and the refresh below still run.
            int xPosition = ((EdgeSlidingView) view).getSide();
            if (xPosition == 1) {
                swipeLayout.showLeft();//show swipe layout on the left
            } else if (xPosition == 2) {
                swipeLayout.showRight();//show swipe layout on the right
            }

            // Only auto finishes send the slide_use_quick_swipe event and call autoOpen; all other
            // finishes call manualOpen.
            if (auto) {
                EventTracker.sendEvent("slide_use_quick_swipe");
                swipeLayout.getAngleLayout().autoOpen();
            } else {
                swipeLayout.getAngleLayout().manualOpen();
            }

            // Runs after opening, so the angle view gets the current recent tasks and item cache.
            refreshAngleView();//refresh angle view
        }

    }

    @Override
    public void onShortcutsReady() {
        // Only redraws the angle view; the shortcut list itself arrives through onShortcutsLoaded.
        swipeLayout.getAngleLayout().getAngleView()
                .updateViews();
    }

    @Override
    public void onShortcutsLoaded(ArrayList<AppItem> aShortcuts) {
        // The loaded list replaces the angle view's tools list as given.
        swipeLayout.getAngleLayout().getAngleView()
                .setToolsArrayList(aShortcuts);
    }

    /**
     * Removes all six strips, as onDestroy does, but leaves the receivers and the observer
     * registered.
     */
    public void resetAllViews() {
        leftEdgeView.remove();
        leftMidView.remove();
        leftBottomView.remove();

        rightEdgeView.remove();
        rightMidView.remove();
        rightBottomView.remove();
    }

    @Override
    public void onItemClick(View start) {
        // Any exception in the launch paths, including a failed cast or a null component, ends in
        // the same failure toast.
        try {
            Object tag = start.getTag();
            // Cast before any tag check, so a view of another type throws; that exception lands in
            // the catch below as the same toast.
            AngleItemStartUp targetView = (AngleItemStartUp) start;
            // The tag's type tells recent tasks, favourite apps and tools apart; a tag of any
            // other type does nothing.
            if (tag instanceof ActivityManager.RecentTaskInfo) {
                // The package comes from the view's itemInfo, not from the RecentTaskInfo tag.
                String packageName = targetView.itemInfo.intent.getComponent().getPackageName();
                Intent intent = getPackageManager()
                        .getLaunchIntentForPackage(
                                packageName);

                // getLaunchIntentForPackage returns null for a package with no launcher activity;
                // the layout then stays open.
                if (intent != null) {
                    // PackageManager's launch intent carries FLAG_ACTIVITY_NEW_TASK, which a start
                    // from a Service context needs.
                    this.startActivity(intent);
                    swipeLayout.dismiss();
                }
            } else if (tag instanceof ItemApplication) {
                ItemApplication applicationData = (ItemApplication) start.getTag();
                this.startActivity(applicationData.intent);
                // Dismissal follows the start, so if startActivity throws, the layout stays open
                // and the toast shows instead.
                swipeLayout.dismiss();
            } else if (tag instanceof AppItem) {

                // Only tool items are throttled; app launches are not.
                if (canTriggerClick()) {
                    AppItem item = (AppItem) start.getTag();
                    ToolboxManager.getInstance().startItem(this, targetView, item,
                            swipeLayout);
                    // Refreshed after startItem, so the tool icon shows the state it just switched
                    // to.
                    swipeLayout.getAngleLayout().getAngleView()
                            .updateToolsState();
                    // requestLayout follows every updateToolsState call in this class, so the
                    // angle view is measured and laid out again.
                    swipeLayout.getAngleLayout().getAngleView()
                            .requestLayout();
                }

            }
        } catch (Exception e) {
            // The toast text is fixed and the exception is not logged.
            Toast.makeText(this, "launcher the app failed!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Any of the four observed settings triggers the same full tool refresh, because onChange does
     * not look at which URI changed.
     */
    public class SettingsObserver extends ContentObserver {
        public Context context;

        public SettingsObserver(Context aContext, Handler aHandler) {
            super(aHandler);
            context = aContext;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Uses the outer service's layout; the stored context is not read here.
            getSwipeLayout(SwipeService.this).getAngleLayout().getAngleView()
                    .updateToolsState();
            getSwipeLayout(SwipeService.this).getAngleLayout().getAngleView()
                    .requestLayout();
        }
    }

    /**
     * Returned by onBind; a client in the same process casts the IBinder to this type to reach the
     * service.
     */
    public class LocalBinder extends Binder {

        /**
         * Hands out the service object itself, which works only for binds in the same process.
         */
        public SwipeService getService() {
            return SwipeService.this;
        }

    }

    @Override
    public void onDialogConfirm(View v) {
        // Compared by identity against the two edit layouts; dialogs from any other view are
        // ignored.
        if (v == swipeLayout.getEditFavoriteLayout()) {
            // The dialog is hidden first in both branches, so it closes even when nothing changed.
            swipeLayout.hideEditFavorite();
            // The favourites reload and the reset to edit state 0 happen only when something
            // changed.
            if (swipeLayout.getEditFavoriteLayout().isChanged()) {
                // The favourites are read back from launcherModel.loadApps rather than taken from
                // the dialog itself.
                swipeLayout.getAngleLayout().getAngleView()
                        .setItemApplications(launcherModel.loadApps(this));
                swipeLayout.getAngleLayout().getAngleView().updateViews();
                swipeLayout.getAngleLayout().setEditState(0);
            }
        } else if (v == swipeLayout.getEditToolsLayout()) {
            swipeLayout.hideEditTools();
            if (swipeLayout.getEditToolsLayout().isChanged()) {
                swipeLayout.getAngleLayout().getAngleView()
                        .setToolsArrayList(launcherModel.loadShortcuts(this));
                swipeLayout.getAngleLayout().getAngleView().updateViews();
                swipeLayout.getAngleLayout().setEditState(0);
            }
        }
    }

    @Override
    public void onDialogCancel(View v) {
        // Cancel only hides the dialog; nothing reloads and the edit state is left as it was.
        if (v == swipeLayout.getEditFavoriteLayout()) {
            swipeLayout.hideEditFavorite();
        } else if (v == swipeLayout.getEditToolsLayout()) {
            swipeLayout.hideEditTools();
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<ItemApplication> aItems) {
        // Replaces the angle view's favourites with the list the model loaded.
        swipeLayout.getAngleLayout().getAngleView().setItemApplications(aItems);
    }

    @Override
    public void onAppsLoaded(ArrayList<ItemApplication> aItems) {

    }

    @Override
    public void onItemDelete(View view) {
        // The tag's type picks which kind of record to delete; any other tag is ignored.
        Object obj = view.getTag();
        if (obj instanceof ItemApplication) {
             ItemApplication applicationData = (ItemApplication) obj;
            //remove a select application
            int result = applicationData.remove(this);
            // The angle view is notified only when remove reports more than zero removed.
            if (result > 0) {
                swipeLayout.getAngleLayout().getAngleView()
                        .notifyItemRemoved();
            }

        } else if (obj instanceof AppItem) {
            AppItem shortcutData = (AppItem) obj;
            // Tool shortcuts follow the same rule: the view is notified only when remove reports a
            // positive count.
            int result = shortcutData.remove(this);
            if (result > 0) {
                swipeLayout.getAngleLayout().getAngleView()
                        .notifyItemRemoved();
            }
        }
    }

    @Override
    public void onEditLayoutUpdate(int index) {
        // Index 1 means tools and 2 means favourites, the same as in onAddClick.
        if (index == 1) {
            // The tools now shown in the angle view are passed as the selection, next to the full
            // shortcut list from the model.
            ArrayList<AppItem> selectedToolsData = swipeLayout.getAngleLayout().getAngleView()
                    .getToolsArrayList();
            swipeLayout.getEditToolsLayout().updateData(this, launcherModel.loadShortcuts(this), selectedToolsData);
        } else if (index == 2) {
            ArrayList<ItemApplication> selectedItemsData = swipeLayout.getAngleLayout().getAngleView()
                    .getItemApplications();
            // The same pattern for favourites: the angle view's current apps go in alongside the
            // model's app list.
            swipeLayout.getEditFavoriteLayout().updateData(this, launcherModel.loadApps(this), selectedItemsData);
        }
    }

    @Override
    public void onAddClick(int index) {
        // Index 1 opens the tools editor, with its grid from the app cache and its selection from
        // the saved shortcuts; 2 opens the favourites editor, with data from the item cache and
        // the header from loadApps. Any other index does nothing.
        if (index == 1){
            EventNames.logEventWithLabel(EventNames.QUICK_SWIPE_NAME, EventNames.ADD_NAME, EventNames.TOOLBOX_LABEL);
            swipeLayout.showEditTools();
            swipeLayout.getEditToolsLayout().setGridData(launcherModel.getAppCache().items);
            swipeLayout.getEditToolsLayout().setSelectedData(launcherModel.loadShortcuts(this));
        }else if (index == 2){
            EventNames.logEventWithLabel(EventNames.QUICK_SWIPE_NAME, EventNames.ADD_NAME, EventNames.FAVORITE_LABEL);
            swipeLayout.showEditFavorite();
            swipeLayout.getEditFavoriteLayout().setData(launcherModel.getItemCache().items);
            swipeLayout.getEditFavoriteLayout().setHeaderData(launcherModel.loadApps(this));
        }
    }

    @Override
    public void onLoadStart() {
    }

    /**
     * Every matched action refreshes the tool states and lays out the angle view again; wifi and
     * bluetooth changes also update their helper state.
     */
    public class NetworkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is one of the filtered ones, so only the intent itself is null-checked.
            if (intent != null) {
                String action = intent.getAction();

                if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                    swipeLayout.getAngleLayout().getAngleView()
                            .updateToolsState();
                    swipeLayout.getAngleLayout().getAngleView()
                            .requestLayout();

                    // Wifi changes also update SwitchUtils; network state changes only refresh the
                    // views.
                    SwitchUtils.updateWifiState(context);
                } else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                        || action.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                    // Network state and ringer mode changes share one branch that only refreshes
                    // the views.
                    swipeLayout.getAngleLayout().getAngleView()
                            .updateToolsState();
                    swipeLayout.getAngleLayout().getAngleView()
                            .requestLayout();

                } else {
                    // Bluetooth is the last action checked; any other action does nothing.
                    if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        swipeLayout.getAngleLayout().getAngleView()
                                .updateToolsState();
                        swipeLayout.getAngleLayout().getAngleView()
                                .requestLayout();
                        // The controller's state is refreshed after the views are asked to update.
                        BluetoothController.getInstance().refreshState();
                    }
                }
            }

        }

    }

}
