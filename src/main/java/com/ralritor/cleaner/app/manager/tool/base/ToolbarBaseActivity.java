/*
 * Abstract activity base whose initView can install the bound toolbar as the support action bar
 * and turn on the up arrow, then lets content draw under a transparent status bar. Subclasses
 * decide the first two steps through hasToolbar and isHomeAsUpEnabled. The toolbar and
 * appBarLayout fields are filled by the matching _ViewBinding and stay null when the layout lacks
 * those ids.
 */
package com.ralritor.cleaner.app.manager.tool.base;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralritor.dao.BaseDao;
import com.ralritor.cleaner.app.manager.tool.R;
import androidx.annotation.Nullable;

public abstract class ToolbarBaseActivity<T extends BaseDao> extends ZenAdBaseActivity<T> {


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
        // getSupportActionBar returns null when there is no action bar. Returning true here
        // therefore needs a toolbar installed above or a theme that supplies an action bar.
        if (isHomeAsUpEnabled()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Both flags let the layout extend behind the status bar while keeping insets stable. With
        // the transparent colour set next, the content shows through the status bar.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public abstract boolean hasToolbar();


    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public View inflateMainLayout() {
        // With a null parent the view comes back detached and its root layout_ attributes are not
        // applied, so the caller has to attach it.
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

    public abstract boolean isHomeAsUpEnabled();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow reports android.R.id.home. It is handled as back and consumed by returning
        // true.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
