/*
 * Binds BigFileListActivity's recyclerView and delete button from a root view and sends delete
 * taps to clickDelete. The delete view is also kept here, so unbind can detach its listener after
 * nulling the activity fields and before the base binding cleans up.
 */
package com.ralritor.cleaner.app.manager.tool.storages.big_files;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

/**
 * Binds recyclerView and the delete button to BigFileListActivity and routes delete taps through a
 * debouncing listener.
 */
public class BigFileListActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Non-null until unbind; the null check there relies on it.
   */
  public BigFileListActivity target;

  /**
   * Same view as textViewDelete, kept separately because the activity field is nulled before the
   * listener is removed.
   */
  public View viewDelete;

  @UiThread
  public BigFileListActivity_ViewBinding(BigFileListActivity target) {
    // Searches from the window decor view, so the ids may be anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigFileListActivity_ViewBinding(final BigFileListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if recycler_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The same view becomes both the textViewDelete field and the click source. A missing id, or a
    // view that is not a Button, throws here.
    view = Utils.findRequiredView(source, R.id.text_delete, "field 'textViewDelete' and method 'clickDelete'");
    target.textViewDelete = Utils.castView(view, R.id.text_delete, "field 'textViewDelete'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    BigFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind() fails at the check above.
    this.target = null;

    // The activity's fields are nulled so it no longer references the views after unbinding.
    target.recyclerView = null;
    target.textViewDelete = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;

    // Base cleanup runs last.
    super.unbind();
  }
}
