/*
 * Fills UnlockActivity's six public view fields from its layout and clears them again in unbind;
 * unlike the pattern-creation binding it sets no click listeners.
 */
package com.ralritor.applock.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.applock.base.AppLockBaseActivity_ViewBinding;
import com.ralritor.resources.R;

public class UnlockActivity_ViewBinding extends AppLockBaseActivity_ViewBinding {
  /**
   * Holds the activity only between binding and unbind.
   */
  public UnlockActivity target;

  @UiThread
  public UnlockActivity_ViewBinding(UnlockActivity activity) {
    // Searches the whole window, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UnlockActivity_ViewBinding(UnlockActivity activity, View source) {
    // The parent's fields are bound before this class's own.
    super(activity, source);

    this.target = activity;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all six views.
    activity.lockPatternView = Utils.findRequiredViewAsType(source, R.id.unlock_lock_view, "field 'lockPatternView'", LockPatternView.class);
    activity.mUnLockIcon = Utils.findRequiredViewAsType(source, R.id.unlock_icon, "field 'mUnLockIcon'", ImageView.class);
    // mUnLockIcon and mUnLockText show the locked app's icon and label; mBgLayout shows the faded
    // background copy of that icon.
    activity.mBgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'mBgLayout'", ImageView.class);
    activity.mAppLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'mAppLogo'", ImageView.class);
    activity.mUnLockText = Utils.findRequiredViewAsType(source, R.id.unlock_text, "field 'mUnLockText'", TextView.class);
    activity.viewBackground = Utils.findRequiredViewAsType(source, R.id.unlock_layout, "field 'viewBackground'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UnlockActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once; clearing target first
    // makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the lock screen's clear runnable finds lockPatternView null and does nothing.
    target.lockPatternView = null;
    target.mUnLockIcon = null;
    target.mBgLayout = null;
    target.mAppLogo = null;
    target.mUnLockText = null;
    target.viewBackground = null;

    // Parent fields are released last.
    super.unbind();
  }
}
