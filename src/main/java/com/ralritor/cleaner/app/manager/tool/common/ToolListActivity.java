/*
 * Shows a list of tools chosen by the EXTRA_TYPE intent extra and opens the matching screen when a
 * row is tapped. loadAds creates the permission requester and builds the list, which initToolList
 * hands to a HomeGuideAdapter together with a click listener. Some rows are gated: app lock needs
 * usage access, which may come back through onActivityResult with request code 2222, before
 * startLockGuard runs. Manage apps needs the storage permission through the permission requester,
 * and notification cleaning goes to the permission screen until access is granted. toolItems is
 * shared by the adapter and the click listener.
 */
package com.ralritor.cleaner.app.manager.tool.common;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralritor.base.BaseActivity;

import com.ralritor.applock.LockService;
import com.ralritor.applock.lock.CreatePatternActivity;
import com.ralritor.applock.lock.ConfirmPatternActivity;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.cleaner.app.manager.tool.boost.BoostActivity;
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
import com.ralritor.ads.AppSettings;
import com.ralritor.db.SettingsHelper;
import com.ralritor.model.HomeGuideItem;
import com.ralritor.permissions.PermissionRequester;
import com.ralritor.dialog.DialogUtils;
import com.ralritor.util.UsageAccessUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing the tools. Which tools appear, and in what order, depends on the EXTRA_TYPE int
 * extra.
 */
public class ToolListActivity extends ToolbarBaseActivity {
    /**
     * Allowed values for EXTRA_TYPE. Any other value leaves the tool list empty.
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * With TYPE_SECOND the list starts with boost, and the cooler is left out.
     */
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    /**
     * With TYPE_FOURTH the cooler comes right after index 1, and battery saver is left out.
     */
    public static final int TYPE_FOURTH = 3;

    /**
     * initToolList reads this key and falls back to TYPE_DEFAULT when it is absent. startLockGuard
     * also puts 0 under the same key for CreatePatternActivity.
     */
    public static final String EXTRA_TYPE = "TYPE";
    @BindView(R.id.recycler_view_tools)
    public RecyclerView recyclerView;

    /**
     * Indexed by the adapter position in the click listener, so it must stay the same list, in the
     * same order, that the adapter shows.
     */
    public List<HomeGuideItem> toolItems;

    public HomeGuideAdapter homeAdapter;

    /**
     * Created in loadAds. It must exist before clickManageApps runs.
     */
    public PermissionRequester permissionRequester;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tool_list;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void loadAds() {
        super.loadAds();
        permissionRequester = new PermissionRequester(this);
        initToolList();
    }


    /**
     * Starts LockService only when "app_lock_state" is true. It then opens CreatePatternActivity when
     * "is_lock" is true or unset, and otherwise opens ConfirmPatternActivity for this app's own package.
     */
    private void startLockGuard() {
        // Defaults to false, so the lock service starts only after the setting has been turned on.
        if (AppSettings.getInstance().getBoolean("app_lock_state", false)) {
            ContextCompat.startForegroundService(this, new Intent(this, LockService.class));
        }

        // Defaults to true, so the first visit with no stored value goes to pattern creation
        // rather than confirmation.
        if (AppSettings.getInstance().getBoolean("is_lock", true)) {
            Intent intLock = new Intent(this, CreatePatternActivity.class);
            intLock.putExtra(EXTRA_TYPE, 0);
            startActivity(intLock);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Intent intent = new Intent(this, ConfirmPatternActivity.class);
            // Names this app's own package as the one to confirm the pattern for.
            intent.putExtra("lock_package_name", "com.ralritor.cleaner.app.manager.tool");
            intent.putExtra("lock_from", "lock_from_lock_main_activity");
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private void openAppManager() {
        openActivity(AppManagerActivity.class);
    }

    /**
     * Every tool item is built up front, and only the ones the chosen type adds are shown. The
     * first int passed to each item is kept exactly as given.
     */
    private void initToolList() {
        toolItems = new ArrayList<>();
        // Every item is built whatever the type, and those the chosen type does not add are simply
        // dropped.
        HomeGuideItem boostItem = new HomeGuideItem(-1285577,
                R.drawable.i_boost, getString(R.string.home_feature_boost_name),
                getString(R.string.boost_guide_description), getString(R.string.boost_tool_name)
        );
        HomeGuideItem batteryItem = new HomeGuideItem(-12479352,
                R.drawable.i_battery, getString(R.string.home_feature_battery_saver_name),
                getString(R.string.battery_guide_description), getString(R.string.battery_saver_tool_name)
        );
        HomeGuideItem coolerItem = new HomeGuideItem(-943048,
                R.drawable.i_cooler, getString(R.string.home_feature_cooler_name),
                getString(R.string.cooler_guide_description), getString(R.string.cooler_tool_name)
        );
        HomeGuideItem cleanItem = new HomeGuideItem(-12756226,
                R.drawable.guide_junk_cleaner, getString(R.string.home_feature_clean_name),
                getString(R.string.clean_guide_description), getString(R.string.clean_tool_name)
        );

        HomeGuideItem notifyItem = new HomeGuideItem(-12561489,
                R.drawable.i_notification_clean, getString(R.string.home_feature_clean_notification_name),
                getString(R.string.clean_notification_guide_description), getString(R.string.clean_notification_tool_name)
        );

        HomeGuideItem bigFilesItem = new HomeGuideItem(-10468944,
                R.drawable.i_big_files, getString(R.string.home_feature_big_file_name),
                getString(R.string.big_file_guide_description), getString(R.string.big_file_tool_name)
        );

        HomeGuideItem appLockItem = new HomeGuideItem(-7391574,
                R.drawable.i_applock, getString(R.string.home_feature_applock_name),
                getString(R.string.applock_guide_description), getString(R.string.applock_tool_name)
        );

        HomeGuideItem manageAppsItem = new HomeGuideItem(-9982885,
                R.drawable.i_manage_apps, getString(R.string.home_feature_manage_apps_name),
                getString(R.string.manage_apps_guide_description), getString(R.string.manage_apps_tool_name)
        );

        HomeGuideItem gameItem = new HomeGuideItem(-13025211,
                R.drawable.i_game, getString(R.string.home_feature_game_name),
                getString(R.string.game_guide_description), getString(R.string.game_tool_name)
        );

        HomeGuideItem duplicatePhotoItem = new HomeGuideItem(-834506,
                R.drawable.i_duplicate, getString(R.string.home_feature_duplicate_photo_name),
                getString(R.string.duplicate_photo_guide_description), getString(R.string.duplicate_photo_tool_name)
        );

        // Each type puts a no-argument HomeGuideItem at index 1. A type outside 0 to 3 adds
        // nothing, so the list stays empty.
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_DEFAULT);
        // Worked counts: types 0, 1 and 3 each give 10 rows, and type 2 gives 11, since it is the
        // only one with both boost and the cooler. Type 0 is the only one without boost.
        if (type == TYPE_DEFAULT) {
            toolItems.add(cleanItem);
            toolItems.add(new HomeGuideItem());
            toolItems.add(appLockItem);
            toolItems.add(notifyItem);
            toolItems.add(manageAppsItem);
            toolItems.add(coolerItem);
            toolItems.add(batteryItem);
            toolItems.add(bigFilesItem);
            toolItems.add(gameItem);
            toolItems.add(duplicatePhotoItem);
        } else if (type == TYPE_SECOND) {
            toolItems.add(boostItem);
            toolItems.add(new HomeGuideItem());
            toolItems.add(cleanItem);
            toolItems.add(appLockItem);
            toolItems.add(notifyItem);
            toolItems.add(manageAppsItem);
            toolItems.add(batteryItem);
            toolItems.add(bigFilesItem);
            toolItems.add(gameItem);
            toolItems.add(duplicatePhotoItem);
        } else if (type == TYPE_THIRD) {
            toolItems.add(boostItem);
            toolItems.add(new HomeGuideItem());
            toolItems.add(cleanItem);
            toolItems.add(notifyItem);
            toolItems.add(bigFilesItem);
            toolItems.add(appLockItem);
            toolItems.add(manageAppsItem);
            toolItems.add(coolerItem);
            toolItems.add(batteryItem);
            toolItems.add(gameItem);
            toolItems.add(duplicatePhotoItem);
        } else if (type == TYPE_FOURTH) {
            toolItems.add(boostItem);
            toolItems.add(new HomeGuideItem());
            toolItems.add(coolerItem);
            toolItems.add(cleanItem);
            toolItems.add(notifyItem);
            toolItems.add(bigFilesItem);
            toolItems.add(appLockItem);
            toolItems.add(manageAppsItem);
            toolItems.add(gameItem);
            toolItems.add(duplicatePhotoItem);
        }

        // placeholderView is inherited from the base class and passed through unchanged.
        homeAdapter = new HomeGuideAdapter(R.layout.home_tool_list_item, toolItems,
                placeholderView);

        // Clicks are dispatched on the item's icon resource, so no two tools may share an icon. An
        // item whose icon matches no case, such as the index 1 entry unless it carries one of
        // these icons, does nothing.
        homeAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Assumes adapter positions line up one to one with toolItems indices.
            HomeGuideItem item = toolItems.get(position);
            switch (item.getIcon()) {
                case R.drawable.i_applock:
                    clickAppLock();
                    break;
                case R.drawable.i_big_files:
                    openActivity(BigFilesActivity.class);
                    break;
                case R.drawable.i_battery:
                    openActivity(BatterySaverActivity.class);
                    break;
                case R.drawable.i_boost:
                    openActivity(BoostActivity.class);
                    break;
                case R.drawable.guide_junk_cleaner:
                    openActivity(JunkCleanActivity.class);
                    break;
                case R.drawable.i_game:
                    openActivity(GameBoosterActivity.class);
                    break;
                case R.drawable.i_manage_apps:
                    clickManageApps();
                    break;
                // Which screen opens depends on notification access: NotificationListActivity with access,
                // NotificationPermissionActivity without it.
                case R.drawable.i_notification_clean:
                    // Access is checked at tap time, so if it is granted while this screen is
                    // open, the next tap opens the list directly.
                    if (UsageAccessUtils.hasNotificationAccess(this)) {
                        openActivity(NotificationListActivity.class);
                    } else {
                        openActivity(NotificationPermissionActivity.class);
                    }
                    break;
                case R.drawable.i_duplicate:
                    openActivity(PhotoManagerActivity.class);
                    break;
                case R.drawable.i_cooler:
                    openActivity(CpuCoolerActivity.class);
                    break;
            }
        }));

        // The rows animate as they load, with no rows exempt, and only on their first appearance.
        homeAdapter.openLoadAnimation();
        homeAdapter.setNotDoAnimationCount(0);
        // The later call with 3 chooses the load animation; the number is passed to the adapter as
        // given.
        homeAdapter.openLoadAnimation(3);
        homeAdapter.isFirstOnly(true);

        // The layout manager is set before the adapter, and the list is made visible before it is
        // filled.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(homeAdapter);
    }

    /**
     * The app lock needs usage access. Without it, a dialog sends the user to the usage access
     * settings with request code 2222, which onActivityResult handles.
     */
    public void clickAppLock() {
        if (UsageAccessUtils.hasUsageAccess(this)) {
            startLockGuard();
        } else {
            DialogUtils.showDialog(ToolListActivity.this,
                    getString(R.string.applock_permission_usage_access_description), null, (dialog, which) -> {
                        startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 2222);
                        // Records that the usage settings were opened, right after launching them.
                        SettingsHelper.onUsageSettingsOpened(getApplicationContext());
                    });
        }
    }

    /**
     * The app manager opens only after the storage permission is granted; a denial shows a toast.
     * The subscription is kept in compositeDisposable with the activity's others.
     */
    public void clickManageApps() {

        // Adding the subscription to compositeDisposable ties it to the activity's shared
        // disposables instead of leaving it unmanaged.
        compositeDisposable.add(permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openAppManager();
                    } else {
                        Toast.makeText(ToolListActivity.this, getString(R.string.packages_permission_access_storage_description), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 2222 must match the request code used in clickAppLock. Access is checked again here
        // because the user may have left the settings screen without granting it.
        if (requestCode == 2222) {
            // We came back from the usage access settings activity
            if (UsageAccessUtils.hasUsageAccess(this)) {
                startLockGuard();
            } else {
                // Leaving the settings without granting access only shows this toast; the lock
                // flow does not start.
                Toast.makeText(this, getString(R.string.applock_open_setting_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public BaseActivity.InterstitialCallback createInterstitialCallback() {
        // Supplies the interstitial callback for this screen, built around this activity.
        return new ToolListCallback(this);
    }
}
