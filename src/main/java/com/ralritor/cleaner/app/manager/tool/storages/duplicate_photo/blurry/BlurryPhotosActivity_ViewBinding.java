/*
 * Connects BlurryPhotosActivity's views for ButterKnife: it fills recyclerView and routes
 * deleteView taps to clickDelete, then undoes both in unbind, after which target and the view are
 * null.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.blurry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

public class BlurryPhotosActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Cleared by the first unbind; null marks the binding as released.
   */
  public BlurryPhotosActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  public View deleteView;

  /**
   * Binds against the activity's decor view, so every view in its window can be found.
   */
  @UiThread
  public BlurryPhotosActivity_ViewBinding(BlurryPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    BlurryPhotosActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field bound here is cleared; the base class's fields are left to super.unbind.
    target.recyclerView = null;

    // The click listener is dropped so the view no longer calls into the released activity.
    deleteView.setOnClickListener(null);
    deleteView = null;

    super.unbind();
  }

  @UiThread
  public BlurryPhotosActivity_ViewBinding(final BlurryPhotosActivity target, View source) {
    // The parent binding runs first, on the same source view.
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the view is missing, naming 'clickDelete' in the message.
    view = Utils.findRequiredView(source, R.id.deleteView, "method 'clickDelete'");
    deleteView = view;
    // Debouncing drops rapid repeat clicks, so one tap starts a single delete flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls straight into the activity, so the delete flow runs on the UI thread.
        target.clickDelete();
      }
    });
  }
}
