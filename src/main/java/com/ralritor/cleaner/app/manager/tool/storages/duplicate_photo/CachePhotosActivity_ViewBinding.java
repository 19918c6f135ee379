/*
 * Runs after the toolbar base binding on the same view tree. It assigns the activity's
 * recyclerView and routes delete taps to clickDelete through a debouncing listener. unbind
 * reverses both, then releases the base bindings.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Binds CachePhotosActivity's list and its delete button click.
 */
public class CachePhotosActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  public CachePhotosActivity activityTarget;

  /**
   * Kept only so unbind can remove its click listener. The activity has no field for the button.
   */
  public View deleteView;

  @UiThread
  public CachePhotosActivity_ViewBinding(CachePhotosActivity activity) {
    // Views are looked up from the window's decor view, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CachePhotosActivity_ViewBinding(final CachePhotosActivity activity, View source) {
    super(activity, source);

    this.activityTarget = activity;

    // Throws at bind time if the layout lacks this id.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    deleteView = Utils.findRequiredView(source, R.id.buttonDelete, "method 'clickDelete'");
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    CachePhotosActivity activity = this.activityTarget;
    // A second unbind throws instead of doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulled first, so any later unbind hits the check above.
    this.activityTarget = null;

    activity.recyclerView = null;

    // The listener is removed so the button no longer holds a handler that captures the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;

    // Base bindings are released after this class's own bindings.
    super.unbind();
  }
}
