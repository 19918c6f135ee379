/*
 * Connects BoosterScanActivity's animation and count fields to views found in a layout, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any root it is given. The parent binding runs first in the constructor
 * and last in unbind, so the fields it owns are set before this class's fields and cleared after
 * them.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.booster;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

public class BoosterScanActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  public BoosterScanActivity target;

  @UiThread
  public BoosterScanActivity_ViewBinding(BoosterScanActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoosterScanActivity_ViewBinding(BoosterScanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required, and a missing id or a wrong view type throws during binding.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'textViewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BoosterScanActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.textViewCount = null;

    // This class's fields are cleared before the parent's.
    super.unbind();
  }
}
