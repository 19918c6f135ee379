/*
 * Does the same toolbar and status-bar setup as ToolbarBaseActivity and adds overlay-permission
 * helpers. hasOverlayPermission reports whether the app may draw over other apps.
 * requestOverlayPermission opens the system settings screen where the user can grant that
 * permission. The outcome comes back to onActivityResult under overlayRequestCode, where a
 * subclass can call hasOverlayPermission again to read the new state.
 */
package com.ralritor.cleaner.app.manager.tool.base;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralritor.dao.BaseDao;
import com.ralritor.cleaner.app.manager.tool.R;
import androidx.annotation.Nullable;

public abstract class ToolbarBaseWithPermissionActivity<T extends BaseDao> extends ZenAdBaseActivity<T> {


    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Nullable
    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;

    @Override
    public void initView() {
        super.initView();
        if (hasToolbar()) {
            setSupportActionBar(toolbar);
        }
        // getSupportActionBar is null when there is no action bar, so enabling up also needs an
        // installed toolbar or an action-bar theme.
        if (isHomeAsUpEnabled()) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public abstract boolean hasToolbar();


    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public View inflateMainLayout() {
        View root_container = LayoutInflater.from(this).inflate(R.layout.layout_activity_toolbar, null);
        return root_container;
    }

    public View inflateSecondaryLayout() {
        View root_container = LayoutInflater.from(this).inflate(R.layout.layout_secondary_return, null);
        return root_container;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Public, static and not final. The value in force when the request is launched has to equal
     * the one compared in onActivityResult.
     */
    public static int overlayRequestCode = 7;

    public boolean hasOverlayPermission() {
        // Before API 23 the overlay permission is granted at install time and
        // Settings.canDrawOverlays does not exist, so the method returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(this);
    }

    public void requestOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package: URI points the settings screen at this app's own entry instead of the list
        // of all apps.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, overlayRequestCode);
    }

    public abstract boolean isHomeAsUpEnabled();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
