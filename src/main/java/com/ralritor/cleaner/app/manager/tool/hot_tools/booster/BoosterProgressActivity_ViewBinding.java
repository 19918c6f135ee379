/*
 * Binds BoosterProgressActivity's five views to its public fields when the binding is constructed,
 * and clears them in unbind. Each lookup fails at once on a missing id, so the layout being
 * searched must contain all five views. target stays set until unbind, and its being null marks
 * the binding as already cleared.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.booster;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Calls super first in the constructor and last in unbind, so the parent's bindings surround this
 * class's own.
 */
public class BoosterProgressActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Cleared at the start of unbind so that the repeat check catches a second call.
   */
  public BoosterProgressActivity target;

  @UiThread
  public BoosterProgressActivity_ViewBinding(BoosterProgressActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoosterProgressActivity_ViewBinding(BoosterProgressActivity target, View source) {
    super(target, source);

    this.target = target;

    // All five views are required. view_clean is bound as a plain View, so any view type is
    // accepted there.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.textViewI = Utils.findRequiredViewAsType(source, R.id.text_view_i, "field 'textViewI'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.text_view_total, "field 'textViewTotal'", TextView.class);
    target.viewCleaning = Utils.findRequiredView(source, R.id.view_clean, "field 'viewCleaning'");
    target.textViewResult = Utils.findRequiredViewAsType(source, R.id.text_view_result, "field 'textViewResult'", TextView.class);
  }

  @Override
  public void unbind() {
    BoosterProgressActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.lottieAnimationView = null;
    target.textViewI = null;
    target.textViewTotal = null;
    target.viewCleaning = null;
    target.textViewResult = null;

    // The parent's bindings are released only after this class has released its own fields.
    super.unbind();
  }
}
