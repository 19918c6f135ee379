/*
 * Shows a storage hub whose four tiles each record analytics and then open one tool screen.
 * initView creates the PermissionRequester that three click handlers depend on. Those handlers ask
 * for storage write permission and open the app manager, duplicate-photo or big-file screen only
 * from the granted branch of the subscription. The fourth tile checks notification access instead
 * and chooses between a permission screen and the notification list. The firstClick flag and the
 * disposable field come from the base class and are shared by all handlers.
 */
package com.ralritor.cleaner.app.manager.tool.storages;

import android.Manifest;
import android.content.Intent;
import android.widget.Toast;

import butterknife.OnClick;

import com.ralritor.analytics.EventNames;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationPermissionActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationListActivity;
import com.ralritor.cleaner.app.manager.tool.storages.big_files.BigFilesActivity;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.PhotoManagerActivity;
import com.ralritor.cleaner.app.manager.tool.storages.packages.AppManagerActivity;
import com.ralritor.permissions.PermissionRequester;
import com.ralritor.util.UsageAccessUtils;

/**
 * Storage hub screen. Each tile logs an analytics entry and opens one tool; the three file-based
 * tools open only after storage write permission is granted.
 */
public class FreeUpActivity extends ToolbarBaseActivity {

    /**
     * Created in initView and reused for every request, so one instance serves all three storage
     * tiles.
     */
    public PermissionRequester permissionRequester;

    @Override
    public void initView() {
        super.initView();
        
        // Every storage-gated click handler below uses this requester, so it must be set before
        // any tile can be tapped.
        permissionRequester = new PermissionRequester(this);
    }
    
    @OnClick(R.id.layout_apps_manage)
    public void clickManageApps() {
        // firstClick is one field shared by all four tiles, so only the first tile tapped logs the
        // first-click event.
        if (firstClick) {
            EventNames.logEvent(EventNames.FIRST_CLICK_NAME, EventNames.MANAGE_APPS_LABEL);
            firstClick = false;
        }

        // Unlike the first-click event, this enter event is logged on every tap, before the
        // permission result is known.
        EventNames.logEventWithLabel(EventNames.FREE_UP_SPACE_ALT, EventNames.ENTER_NAME, EventNames.MANAGE_APPS_LABEL);

        // Each tap overwrites disposable, so the field holds only the latest permission request.
        disposable = permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openAppManager();
                    } else {
                        // On denial the tool is not opened; the user only gets a short toast.
                        Toast.makeText(FreeUpActivity.this, getString(R.string.grant_permission_for_storage), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.layout_duplicate_photos)
    public void clickDupPhotos() {
        if (firstClick) {
            EventNames.logEvent(EventNames.FIRST_CLICK_NAME, EventNames.PHOTOS_MANAGER_LABEL);
            firstClick = false;
        }

        // The enter event here is labelled ENTER_DUPLICATE_PHOTOS, while the first-click event
        // above uses PHOTOS_MANAGER_LABEL.
        EventNames.logEventWithLabel(EventNames.FREE_UP_SPACE_ALT, EventNames.ENTER_NAME, EventNames.ENTER_DUPLICATE_PHOTOS);

        // Same request flow as clickManageApps; the result replaces any earlier subscription held
        // in disposable.
        disposable = permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openDuplicatePhotos();
                    } else {
                        Toast.makeText(FreeUpActivity.this, getString(R.string.grant_permission_for_storage), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.layout_big_files)
    public void clickBigFiles() {
        if (firstClick) {
            EventNames.logEvent(EventNames.FIRST_CLICK_NAME, EventNames.MANAGE_BIG_FILES_LABEL);
            firstClick = false;
        }

        EventNames.logEventWithLabel(EventNames.FREE_UP_SPACE_ALT, EventNames.ENTER_NAME, EventNames.MANAGE_BIG_FILES_LABEL);

        // Granted opens BigFilesActivity; denied shows the same storage toast as the other tiles.
        disposable = permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openBigFiles();
                    } else {
                        Toast.makeText(FreeUpActivity.this, getString(R.string.grant_permission_for_storage), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * This handler is bound to the layout_battery_booster id but opens the notification screens,
     * and this path requests no storage permission.
     */
    @OnClick(R.id.layout_battery_booster)
    public void clickClearNotifications() {
        if (firstClick) {
            EventNames.logEvent(EventNames.FIRST_CLICK_NAME, EventNames.CLEAN_NOTIFICATIONS_LABEL);
            firstClick = false;
        }

        EventNames.logEventWithLabel(EventNames.FREE_UP_SPACE_ALT, EventNames.ENTER_NAME, EventNames.CLEAN_NOTIFICATIONS_LABEL);

        // Notification cleaning checks notification access instead of storage permission; without
        // access, NotificationPermissionActivity opens instead of NotificationListActivity.
        if (UsageAccessUtils.hasNotificationAccess(this)) {
            // openActivity comes from the base class and takes the class of the screen to open.
            openActivity(NotificationListActivity.class);
        } else {
            openActivity(NotificationPermissionActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_up;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    /**
     * Reached only from the granted branch of clickManageApps, so AppManagerActivity starts only
     * after storage permission is granted.
     */
    private void openAppManager() {
        startActivity(new Intent(this, AppManagerActivity.class));
    }

    private void openDuplicatePhotos() {
        startActivity(new Intent(this, PhotoManagerActivity.class));
    }

    private void openBigFiles() {
        startActivity(new Intent(this, BigFilesActivity.class));
    }

    /**
     * Besides the base behaviour, logs the time spent on this screen each time a size update
     * arrives.
     */
    @Override
    public void onUsageUpdated(long size) {
        super.onUsageUpdated(size);
        
        // getStayTime comes from the base class; its result is sent as the value of this screen's
        // stay-time event.
        EventNames.logEventWithValue(EventNames.FREE_UP_SPACE_ALT, EventNames.BACK_TITLE, EventNames.STAY_TIME_LABEL, getStayTime());
    }
}
