/*
 * Fills BatterySaverActivity's animationView from the layout and clears it on unbind, with the
 * toolbar base binding handling the shared views first. Creating the binding fails at once if the
 * required animation view is missing.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.battery;

import android.view.View;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

/**
 * Binds the single animation view of BatterySaverActivity.
 */
public class BatterySaverActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Held until unbind. A null value means the bindings are already cleared.
   */
  public BatterySaverActivity target;

  @UiThread
  public BatterySaverActivity_ViewBinding(BatterySaverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatterySaverActivity_ViewBinding(BatterySaverActivity target, View source) {
    // The base binding runs first, so the toolbar views are bound before this class's own view.
    super(target, source);

    this.target = target;

    // Throws if lottie_view_1 is missing or is not a LottieAnimationView.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.lottie_view_1, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    BatterySaverActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds the animation view through its field.
    target.animationView = null;

    // Released last, once this class has dropped its references.
    super.unbind();
  }
}
