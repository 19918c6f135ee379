/*
 * Fills the optional toolbar and appBarLayout fields of a ToolbarBaseWithPermissionActivity after
 * the parent binding runs. On unbind it nulls them so the activity no longer holds those views.
 */
package com.ralritor.cleaner.app.manager.tool.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import co.ralritor.base.BaseActivity_ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralritor.cleaner.app.manager.tool.R;
import androidx.annotation.UiThread;

public class ToolbarBaseWithPermissionActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ToolbarBaseWithPermissionActivity activity;

  @UiThread
  public ToolbarBaseWithPermissionActivity_ViewBinding(ToolbarBaseWithPermissionActivity activity) {
    // Uses the decor view as the search root, so the ids may sit anywhere in the window's view
    // tree.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarBaseWithPermissionActivity_ViewBinding(ToolbarBaseWithPermissionActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    activity.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ToolbarBaseWithPermissionActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the activity reference first makes a repeated unbind fail with the exception above.
    // The parent's unbind runs last.
    this.activity = null;
    activity.toolbar = null;
    activity.appBarLayout = null;

    super.unbind();
  }
}
