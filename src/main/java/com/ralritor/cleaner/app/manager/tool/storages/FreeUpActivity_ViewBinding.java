/*
 * Attaches FreeUpActivity's four tile click handlers to views found under a root view.
 * FreeUpActivity holds no bound view fields, so each view is stored here in its own field. unbind
 * detaches the four listeners through these references and then lets the base binding clean up.
 */
package com.ralritor.cleaner.app.manager.tool.storages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

/**
 * Binds the four tiles to FreeUpActivity's click handlers and keeps each view so unbind() can detach
 * its listener.
 */
public class FreeUpActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that is already unbound.
   */
  public FreeUpActivity target;

  /**
   * There is one field per tile so that each listener can be detached in unbind.
   */
  public View viewClearNotifications;

  public View viewManageApps;

  public View viewDupPhotos;

  public View viewBigFiles;

  @UiThread
  public FreeUpActivity_ViewBinding(FreeUpActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeUpActivity_ViewBinding(final FreeUpActivity target, View source) {
    // The base binding binds its own views from the same source before the tiles are bound here.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every tile id must exist in
    // activity_free_up.
    view = Utils.findRequiredView(source, R.id.layout_battery_booster, "method 'clickClearNotifications'");
    viewClearNotifications = view;
    // The debouncing listener drops repeated taps in quick succession, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearNotifications();
      }
    });
    // The remaining tiles follow the same pattern: each id is required, kept in its field and
    // given a debouncing listener that calls one handler.
    view = Utils.findRequiredView(source, R.id.layout_apps_manage, "method 'clickManageApps'");
    viewManageApps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManageApps();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_duplicate_photos, "method 'clickDupPhotos'");
    viewDupPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDupPhotos();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_big_files, "method 'clickBigFiles'");
    viewBigFiles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBigFiles();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only target is cleared here, since FreeUpActivity has no bound view fields to null.
    target = null;

    // Listeners are cleared so the views stop holding references into the activity.
    viewClearNotifications.setOnClickListener(null);
    viewClearNotifications = null;
    viewManageApps.setOnClickListener(null);
    viewManageApps = null;
    viewDupPhotos.setOnClickListener(null);
    viewDupPhotos = null;
    viewBigFiles.setOnClickListener(null);
    viewBigFiles = null;

    // Base cleanup runs after this level's listeners are detached.
    super.unbind();
  }
}
