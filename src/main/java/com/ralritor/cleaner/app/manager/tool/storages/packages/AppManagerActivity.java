/*
 * Shows app lists in a pager with matching tabs; an intent extra sets sizeDefault, which is passed
 * to AppListPagerAdapter when the view is set up.
 */
package com.ralritor.cleaner.app.manager.tool.storages.packages;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.pager.AppListPagerAdapter;

/**
 * 应用管理
 */
public class AppManagerActivity extends ToolbarBaseActivity {
    /**
     * Bound by AppManagerActivity_ViewBinding and nulled again by its unbind.
     */
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    /**
     * Read from SIZE_DEFAULT_EXTRA in initView; the default false holds until then.
     */
    public boolean sizeDefault = false;
    /**
     * Intent extra key. When the extra is absent, sizeDefault stays false.
     */
    public static final String SIZE_DEFAULT_EXTRA = "SIZE_DEFAULT";

    @Override
    public void initView() {
        super.initView();
        sizeDefault = getIntent().getBooleanExtra(SIZE_DEFAULT_EXTRA, false);
        // Pages are fragments under the activity's support fragment manager; the flag is passed on
        // unchanged.
        AppListPagerAdapter adapter = new AppListPagerAdapter(getSupportFragmentManager(), sizeDefault);
        viewPager.setAdapter(adapter);
        // The two listeners keep tabs and pager in step both ways: swiping selects the tab, and
        // tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_mgr_ssr;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
