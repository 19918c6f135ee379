/*
 * Fills ConfirmPatternActivity's pattern view and two texts from a root view after the parent
 * binding has run. On unbind it clears those three fields before the parent unbinds.
 */
package com.ralritor.applock.lock;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralritor.applock.base.AppLockBaseActivity_ViewBinding;
import com.ralritor.core.R;
import androidx.annotation.UiThread;

/**
 * All three views are required, so a layout missing one throws at bind time; the toolbar is bound
 * by the parent.
 */
public class ConfirmPatternActivity_ViewBinding extends AppLockBaseActivity_ViewBinding {
  public ConfirmPatternActivity target;

  @UiThread
  public ConfirmPatternActivity_ViewBinding(ConfirmPatternActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ConfirmPatternActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes a second unbind throw instead of running again.
    this.target = null;

    // With the view field null, a clearPatternRunnable still pending skips its clear.
    target.mLockPatternView = null;
    target.textViewTitle = null;
    target.textViewTip = null;

    super.unbind();
  }

  @UiThread
  public ConfirmPatternActivity_ViewBinding(ConfirmPatternActivity target, View source) {
    super(target, source);

    this.target = target;

    // LockPatternView lives in this same package, so it is used here without an import.
    target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.lock_pattern_view, "field 'mLockPatternView'", LockPatternView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_create_pattern_title, "field 'textViewTitle'", TextView.class);
    target.textViewTip = Utils.findRequiredViewAsType(source, R.id.text_create_pattern_tip, "field 'textViewTip'", TextView.class);
  }
}
