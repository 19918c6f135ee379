/*
 * Binds the optional toolbar view of an AppLockBaseActivity on top of the base activity's
 * bindings. The one-argument constructor searches the window's decor view. unbind clears the
 * toolbar before the parent clears its own bindings, and a second unbind throws.
 */
package com.ralritor.applock.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import co.ralritor.base.BaseActivity_ViewBinding;

import com.ralritor.core.R;
import androidx.annotation.UiThread;

public class AppLockBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AppLockBaseActivity target;

  @UiThread
  public AppLockBaseActivity_ViewBinding(AppLockBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AppLockBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }

  @UiThread
  public AppLockBaseActivity_ViewBinding(AppLockBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // The optional lookup leaves toolbar null instead of failing when the layout has no toolbar
    // id.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
}
