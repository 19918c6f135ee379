/*
 * Shows the result screen after a cleaning or boosting task and then a list of other tools to try.
 * initView reads the result kind and value from the launching intent, fills the result text and,
 * once layout has run, fades the result panel in while sliding it up. The guide list, the pinned
 * boost shortcut and the ready flag are reached through the static helpers, which take the
 * activity as an argument. Taps on list items route by icon to other screens; app lock and app
 * management first check usage access or storage permission, and app lock rechecks usage access in
 * onActivityResult.
 */
package com.ralritor.cleaner.app.manager.tool.boost;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralritor.base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.ads.AppSettings;
import com.ralritor.analytics.EventTracker;
import com.ralritor.anim.SlideEndListener;
import androidx.annotation.RequiresApi;
import com.ralritor.applock.LockService;
import com.ralritor.applock.lock.CreatePatternActivity;
import com.ralritor.applock.lock.ConfirmPatternActivity;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.cleaner.app.manager.tool.boost.shortcut.BoostShortcutReceiver;
import com.ralritor.cleaner.app.manager.tool.boost.shortcut.WrertcutActivity;
import com.ralritor.cleaner.app.manager.tool.clean.adapter.expandable.JunkCleanActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationPermissionActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationListActivity;
import com.ralritor.cleaner.app.manager.tool.home.HomeGuideAdapter;
import com.ralritor.cleaner.app.manager.tool.hot_tools.battery.BatterySaverActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.cooler.CpuCoolerActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.game.GameBoosterActivity;
import com.ralritor.cleaner.app.manager.tool.storages.big_files.BigFilesActivity;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.PhotoManagerActivity;
import com.ralritor.cleaner.app.manager.tool.storages.packages.AppManagerActivity;
import com.ralritor.db.SettingsHelper;
import com.ralritor.memory.MemoryUtils;
import com.ralritor.model.HomeGuideItem;
import com.ralritor.permissions.PermissionRequester;
import com.ralritor.dialog.DialogUtils;
import com.ralritor.util.DisplayUtils;
import com.ralritor.util.UsageAccessUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class CompleteActivity extends ToolbarBaseActivity {

    /**
     * Chooses both the text format in initView and the set and order of guide items in initItems;
     * a missing extra counts as TYPE_MEMORY.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * A long (bytes) for TYPE_MEMORY, an int for TYPE_COUNT and a String for TYPE_TEXT; the wrong kind falls back
     * to the getter's default.
     */
    public static final String EXTRA_RESULT_VALUE = "result_value";
    public static final int TYPE_MEMORY = 0;
    public static final int TYPE_COUNT = 1;
    public static final int TYPE_TEXT = 2;

    @BindView(R.id.lottie)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.result)
    public View viewResult;
    @BindView(R.id.textviewResult)
    public TextView textViewResult;
    @BindView(R.id.rv_items)
    public RecyclerView recyclerView;

    /**
     * Built fresh by initItems and kept in sync with items, whose positions the click listener
     * indexes.
     */
    public HomeGuideAdapter adapter;
    public List<HomeGuideItem> items;
    public ObjectAnimator fadeAnimator, slideAnimator;
    public PermissionRequester permissionRequester;
    /**
     * Shared by TYPE_MEMORY, where it holds bytes, and TYPE_COUNT, where it holds the int count
     * widened to long.
     */
    public long resultValue;
    public String resultText;

    /**
     * Read by ReadyCallback.onReady through isReady and written only through setReady.
     */
    public boolean ready = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public BaseActivity.Callback createReadyCallback() {
        return new ReadyCallback(this);
    }

    @Override
    public void initView() {
        super.initView();
        permissionRequester = new PermissionRequester(this);

        // A type outside the three constants matches no case, so the result fields keep their
        // defaults and the text view keeps whatever the layout gave it.
        switch (getIntent().getIntExtra(EXTRA_TYPE, TYPE_MEMORY)) {
            case TYPE_TEXT:
                resultText = getIntent().getStringExtra(EXTRA_RESULT_VALUE);
                textViewResult.setText(getString(R.string.cleaning_complete_battery_import, resultText));
                break;
            case TYPE_COUNT:
                resultValue = getIntent().getIntExtra(EXTRA_RESULT_VALUE, 0);
                textViewResult.setText(getString(R.string.boosting_complete_boost, resultValue));
                break;
            case TYPE_MEMORY:
                // With no value in the intent, 234 bytes is formatted and shown.
                resultValue = getIntent().getLongExtra(EXTRA_RESULT_VALUE, 234);
                textViewResult.setText(getString(R.string.cleaning_complete_battery_title, MemoryUtils.formatSize(this, resultValue)));
                break;
        }

        // decodeBool defaults to true, so only the first visit sends the event; the flag is then
        // stored as false and later visits skip it.
        if (MMKV.defaultMMKV().decodeBool("first_enter_clean_result", true)) {
            EventTracker.sendEvent("first_enter_clean_result");
            MMKV.defaultMMKV().encode("first_enter_clean_result", false);
        }

        // INVISIBLE rather than GONE keeps the animation's space in the layout, so the result
        // panel's position and the parent's size don't shift when it ends.
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lottieAnimationView.setVisibility(View.INVISIBLE);
            }
        });
        // Alpha runs from 835 ms to 2368 ms after start; the slide below runs from 735 ms to 1735
        // ms, so the panel starts moving just before it starts to appear.
        fadeAnimator = ObjectAnimator.ofFloat(viewResult, "alpha", 0, 1).setDuration(1533);
        fadeAnimator.setStartDelay(835);

        // Posting waits until the views have been measured, since the slide distance uses measured
        // heights that are zero before layout.
        viewResult.post(() -> {
            // The binding's unbind sets viewResult to null, so the runnable returns early if that
            // happens before it runs.
            if (viewResult == null) return;

            // slide up, stopping 100dp short of the parent's full height
            float h = ((View) viewResult.getParent()).getMeasuredHeight() - viewResult.getMeasuredHeight() - DisplayUtils.dpToPx(this, 100.0F);

            // For example, a 1800 px parent, a 600 px panel and 100 dp at density 3 (300 px) give
            // h = 900, so the panel moves from 0 to -900 px and ends 300 px below the parent's
            // top.
            slideAnimator = ObjectAnimator.ofFloat(viewResult, "translationY", 0, -h);
            slideAnimator.setDuration(1000).setStartDelay(735);
            // SlideEndListener receives the activity and runs when the slide finishes.
            slideAnimator.addListener(new SlideEndListener(this));

            fadeAnimator.start();
            slideAnimator.start();
        });
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * Callers must check for API 26 or later before calling, since ShortcutManager pinning exists
     * only from there.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void addPinShortcut() {
        ShortcutManager mShortcutManager = (ShortcutManager) getSystemService(SHORTCUT_SERVICE);
        // Launchers that can't pin shortcuts get no request and no event.
        if (!mShortcutManager.isRequestPinShortcutSupported()) {
            return;
        }

        // Searching the pinned list by the fixed id "boost_shortcut" keeps a second pin request
        // from going out once the shortcut exists.
        List<ShortcutInfo> pinnedShortcuts = mShortcutManager.getPinnedShortcuts();
        boolean isExist = false;

        if (pinnedShortcuts.size() > 0) {
            for (ShortcutInfo info : pinnedShortcuts) {
                if (info.getId().equals("boost_shortcut")) {
                    isExist = true;
                    break;
                }
            }
        }

        if (!isExist) {
            // The pinned shortcut opens WrertcutActivity with a view action rather than this
            // screen.
            Intent shortcutInfoIntent = new Intent(this, WrertcutActivity.class);
            shortcutInfoIntent.setAction(Intent.ACTION_VIEW);
            ShortcutInfo info = new ShortcutInfo.Builder(this, "boost_shortcut")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_boost))
                    .setShortLabel("Boost")
                    .setIntent(shortcutInfoIntent)
                    .build();

            // The system sends this broadcast to BoostShortcutReceiver only after the user accepts
            // the pin; the event below is sent when the request is made, whether or not it is
            // accepted.
            Intent pinnedShortcutCallbackIntent = new Intent(this, BoostShortcutReceiver.class);
            PendingIntent successCallback = PendingIntent.getBroadcast(this, /* request code */ 0,
                    pinnedShortcutCallbackIntent, /* flags */ PendingIntent.FLAG_UPDATE_CURRENT);
            mShortcutManager.requestPinShortcut(info, successCallback.getIntentSender());
            EventTracker.sendEvent("add_icon_pop");
        }
    }

    /**
     * The static wrappers take the activity as an argument, which lets code outside the class read
     * the flag and call the private methods initItems and addPinShortcut.
     */
    public static boolean isReady(CompleteActivity activity) {
        return activity.ready;
    }

    public static void showGuideItems(CompleteActivity activity) {
        activity.initItems();
    }

    public static void requestBoostShortcut(CompleteActivity activity) {
        activity.addPinShortcut();
    }

    /**
     * Returns the value it stored, so the caller can use the call as an expression.
     */
    public static boolean setReady(CompleteActivity activity, boolean ready) {
        activity.ready = ready;
        return ready;
    }

    private void openLockScreen() {
        // Starts LockService only when app_lock_state is true; the screen chosen below does not
        // depend on it.
        if (AppSettings.getInstance().getBoolean("app_lock_state",false)){
            ContextCompat.startForegroundService(this,new Intent(this,LockService.class));
        }
        // is_lock defaults to true, so CreatePatternActivity opens unless the flag is explicitly false.
        if (AppSettings.getInstance().getBoolean("is_lock", true)){
            Intent intent =new Intent(this, CreatePatternActivity.class);
            intent.putExtra("TYPE",0);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        }else {
            Intent intent=new Intent(this, ConfirmPatternActivity.class);
            intent.putExtra("lock_package_name","com.ralritor.cleaner.app.manager.tool");
            intent.putExtra("lock_from","lock_from_lock_main_activity");
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);

        }

    }

    private void openPackagesPage() {
        openActivity(AppManagerActivity.class);
    }

    /**
     * Each branch adds ten entries with an empty HomeGuideItem in the second slot: TYPE_TEXT
     * leaves out junk files, TYPE_COUNT leaves out notifications, and TYPE_MEMORY leaves out
     * boost. An unknown type leaves the list empty.
     */
    private void initItems() {

        items = new ArrayList<>();
        HomeGuideItem boostItem = new HomeGuideItem(0xffec6237, R.drawable.ic_boost, getString(R.string.boost_title), getString(R.string.boost_description), getString(R.string.boost_done));
        HomeGuideItem batteryItem = new HomeGuideItem(0xff419488, R.drawable.ic_battery, getString(R.string.battery_title), getString(R.string.battery_description), getString(R.string.battery_done));
        HomeGuideItem coolerItem = new HomeGuideItem(0xfff19c38, R.drawable.ic_phone_cooling, getString(R.string.cooler_home_title), getString(R.string.cooler_home_des), getString(R.string.cooling_done));
        HomeGuideItem junkItem = new HomeGuideItem(0xff3d5afe, R.drawable.ic_junklr, getString(R.string.junk_files_title), getString(R.string.junk_files_description), getString(R.string.junk_files_done));
        HomeGuideItem clearItem = new HomeGuideItem(0xff4053af, R.drawable.ic_notif, getString(R.string.notification), getString(R.string.clear_notification_des), getString(R.string.notifications_clean));
        HomeGuideItem bigFilesItem = new HomeGuideItem(0xff6041b0, R.drawable.ic_bigfiles, getString(R.string.big_files_title), getString(R.string.big_files_description), getString(R.string.big_files_done));
        final HomeGuideItem appLockItem = new HomeGuideItem(0xff8f36aa, R.drawable.ic_security, getString(R.string.app_lock_title), getString(R.string.app_lock_description), getString(R.string.security_on));
        final HomeGuideItem manageAppsItem = new HomeGuideItem(0xff67ac5b, R.drawable.ic_package, getString(R.string.manage_app), getString(R.string.manage_app_des),
                getString(R.string.batch_uninstall));
        final HomeGuideItem gameItem = new HomeGuideItem(0xff394045, R.drawable.ic_game, getString(R.string.gamebooster_title), getString(R.string.gamebooster_content), getString(R.string.gamebooster_done));
        final HomeGuideItem duplicatePhotoItem = new HomeGuideItem(0xfff34436, R.drawable.ic_duplphto,
                getString(R.string.duplicate_photo_title), getString(R.string.duplicate_photo_description), getString(R.string.duplicate_photo_done));

        switch (getIntent().getIntExtra(EXTRA_TYPE, TYPE_MEMORY)) {
            case TYPE_TEXT: {
                items.add(boostItem);
                items.add(new HomeGuideItem());
                items.add(batteryItem);
                items.add(coolerItem);
                items.add(clearItem);
                items.add(bigFilesItem);
                items.add(appLockItem);
                items.add(manageAppsItem);
                items.add(gameItem);
                items.add(duplicatePhotoItem);
                break;
            }

            case TYPE_COUNT: {
                items.add(boostItem);
                items.add(new HomeGuideItem());
                items.add(batteryItem);
                items.add(coolerItem);
                items.add(junkItem);
                items.add(bigFilesItem);
                items.add(appLockItem);
                items.add(manageAppsItem);
                items.add(gameItem);
                items.add(duplicatePhotoItem);
                break;
            }

            case TYPE_MEMORY: {
                items.add(batteryItem);
                items.add(new HomeGuideItem());
                items.add(coolerItem);
                items.add(junkItem);
                items.add(clearItem);
                items.add(bigFilesItem);
                items.add(appLockItem);
                items.add(manageAppsItem);
                items.add(gameItem);
                items.add(duplicatePhotoItem);
            }
            break;
        }

        adapter = new HomeGuideAdapter(R.layout.grid_item_home_guide, items, placeholderView);
        // Routing is by the tapped item's icon resource, not its position, so the varied orders
        // above need no separate mapping; an icon not listed, or two items sharing an icon, fall
        // to the same case.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            switch (items.get(position).getIcon()) {
                case R.drawable.ic_battery:
                    openActivity(BatterySaverActivity.class);
                    break;
                case R.drawable.ic_package:
                    clickManageApps();
                    break;
                case R.drawable.ic_bigfiles:
                    openActivity(BigFilesActivity.class);
                    break;
                case R.drawable.ic_security:
                    clickAppLock();
                    break;
                case R.drawable.ic_phone_cooling:
                    openActivity(CpuCoolerActivity.class);
                    break;
                // Without notification access the permission screen opens instead of the list.
                case R.drawable.ic_notif: {
                    if (UsageAccessUtils.hasNotificationAccess(this)) {
                        openActivity(NotificationListActivity.class);
                    } else {
                        openActivity(NotificationPermissionActivity.class);
                    }
                    break;
                }
                case R.drawable.ic_game:
                    openActivity(GameBoosterActivity.class);
                    break;
                case R.drawable.ic_boost:
                    openActivity(BoostActivity.class);
                    break;
                case R.drawable.ic_duplphto:
                    openActivity(PhotoManagerActivity.class);
                    break;
                case R.drawable.ic_junklr:
                    openActivity(JunkCleanActivity.class);
                    break;
                default:
                    break;
            }
        });
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(3);
        adapter.isFirstOnly(true);
        // The null check skips attaching the list if the binding has been cleared, for example
        // after unbind.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Without usage access, a dialog's confirm action opens the system usage access settings with
     * request code 2222, and onActivityResult picks up from there.
     */
    public void clickAppLock() {
        if (UsageAccessUtils.hasUsageAccess(this)) {
            openLockScreen();
        } else {
            DialogUtils.showDialog(this, getString(R.string.function_need_permission), null, (di, i) -> {
                startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 2222);
                SettingsHelper.onUsageSettingsOpened(getApplicationContext());
            });
        }
    }

    public void clickManageApps() {
        // The subscription is kept in compositeDisposable along with the activity's other subscriptions.
        compositeDisposable.add(permissionRequester
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openPackagesPage();
                    } else {
                        Toast.makeText(this, getString(R.string.need_storage_permission), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the usage access settings access is checked again rather than trusting
        // resultCode, since the user can leave settings without granting it.
        if (requestCode == 2222) {
            if (UsageAccessUtils.hasUsageAccess(this)) {
                openLockScreen();
            } else {
                Toast.makeText(this, getString(R.string.permisson_fail), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the animation on destroy also keeps its end listener from changing the view
        // after the screen is gone.
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
    }
}
