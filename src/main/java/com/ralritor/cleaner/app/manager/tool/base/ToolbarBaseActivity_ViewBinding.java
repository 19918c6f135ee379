/*
 * Binds the toolbar and appBarLayout views of a ToolbarBaseActivity after the parent binding runs,
 * and clears them again on unbind. Both lookups are optional, so a field stays null when its id is
 * missing from the source view.
 */
package com.ralritor.cleaner.app.manager.tool.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import co.ralritor.base.BaseActivity_ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralritor.cleaner.app.manager.tool.R;
import androidx.annotation.UiThread;

public class ToolbarBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ToolbarBaseActivity activity;

  @UiThread
  public ToolbarBaseActivity_ViewBinding(ToolbarBaseActivity activity) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's view tree.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarBaseActivity_ViewBinding(ToolbarBaseActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ToolbarBaseActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the activity reference first makes a second unbind throw instead of touching views
    // that were already released.
    this.activity = null;
    activity.toolbar = null;
    activity.appBarLayout = null;

    super.unbind();
  }
}
