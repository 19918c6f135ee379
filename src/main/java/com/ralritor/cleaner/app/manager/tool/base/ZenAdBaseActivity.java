/*
 * Sits between BaseActivity and the toolbar activities, passing initView and onResume straight to
 * the parent. It adds a helper that inflates R.layout.zen_ad_layout as a detached view for callers
 * to attach.
 */
package com.ralritor.cleaner.app.manager.tool.base;

import android.view.LayoutInflater;
import android.view.View;

import co.ralritor.base.BaseActivity;

import com.ralritor.dao.BaseDao;
import com.ralritor.cleaner.app.manager.tool.R;

public abstract class ZenAdBaseActivity<T extends BaseDao> extends BaseActivity<T> {

    @Override
    public void initView() {
        super.initView();

    }

    public View inflateZenAdLayout() {
        View zen_ad_layout = LayoutInflater.from(this).inflate(R.layout.zen_ad_layout, null);
        return zen_ad_layout;
    }



    @Override
    public void onResume() {
        super.onResume();

    }
}
