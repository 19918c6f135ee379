/*
 * Binds AppManagerActivity's pager and tab views for ButterKnife and clears them in unbind; with
 * no click handlers, unbind only nulls fields before the parent's unbind.
 */
package com.ralritor.cleaner.app.manager.tool.storages.packages;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

public class AppManagerActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared on the first unbind.
   */
  public AppManagerActivity target;

  @UiThread
  public AppManagerActivity_ViewBinding(AppManagerActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw instead of clearing fields
    // twice.
    AppManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the activity no longer points at the views after release.
    target.viewPager = null;
    target.tabLayout = null;

    // The parent's fields are released after this class's own.
    super.unbind();
  }

  /**
   * Both views are required. A missing id throws, naming the field in the message, before the
   * activity uses them.
   */
  @UiThread
  public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }
}
