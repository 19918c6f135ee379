/*
 * Binds BoosterPrepareActivity's recycler view and count text, and routes clicks on the clean
 * button to clickBoost through a debouncing listener. unbind nulls the fields and detaches the
 * listener, and after that this binding cannot be used again.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.booster;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Holds target and the clean button between construction and unbind. A null target marks a binding
 * that has already been cleared.
 */
public class BoosterPrepareActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  public BoosterPrepareActivity target;

  /**
   * The button is kept so unbind can detach its listener.
   */
  public View clickBoostView;

  @UiThread
  public BoosterPrepareActivity_ViewBinding(BoosterPrepareActivity target) {
    // The whole window's decor view is searched, so the content view has to be in place
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoosterPrepareActivity_ViewBinding(final BoosterPrepareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", TextView.class);
    // The description names the method because this view is looked up only to attach the click
    // handler. A missing clean_button throws here.
    view = Utils.findRequiredView(source, R.id.clean_button, "method 'clickBoost'");
    clickBoostView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run clickBoost
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the final constructor parameter captured by the listener, not the field
        // that unbind clears.
        target.clickBoost();
      }
    });
  }

  @Override
  public void unbind() {
    BoosterPrepareActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewCount = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    clickBoostView.setOnClickListener(null);
    clickBoostView = null;

    // The parent's bindings are released only after this class's own cleanup.
    super.unbind();
  }
}
