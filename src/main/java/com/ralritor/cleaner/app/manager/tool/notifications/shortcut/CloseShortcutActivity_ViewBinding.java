/*
 * Attaches debounced click listeners to the turn-off and not-now buttons of CloseShortcutActivity
 * and keeps each button so unbind can detach it. Both lookups are required, so a layout missing
 * either id fails in the constructor.
 */
package com.ralritor.cleaner.app.manager.tool.notifications.shortcut;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralritor.base.BaseActivity_ViewBinding;

import com.ralritor.cleaner.app.manager.tool.R;
import androidx.annotation.UiThread;

/**
 * Wires the two buttons to clickTurnOff and clickNotNow. No view fields are set on the activity.
 */
public class CloseShortcutActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CloseShortcutActivity target;

  public View turnOffView;

  public View notNowView;

  @UiThread
  public CloseShortcutActivity_ViewBinding(CloseShortcutActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseShortcutActivity_ViewBinding(final CloseShortcutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_turn_off, "method 'clickTurnOff'");
    // Kept only so unbind can remove the listener.
    turnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, not the field, so only removing the listener
        // stops this call.
        target.clickTurnOff();
      }
    });
    // The view local is reused for the second button, and its own field keeps the reference unbind
    // needs.
    view = Utils.findRequiredView(source, R.id.button_not_now, "method 'clickNotNow'");
    notNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotNow();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners are detached, so a repeated call fails at the check above
    // rather than on the nulled views.
    target = null;

    // Removing the listeners drops their references to the activity.
    turnOffView.setOnClickListener(null);
    turnOffView = null;
    notNowView.setOnClickListener(null);
    notNowView = null;

    // The superclass binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
