/*
 * Binds BatterySaverProgressActivity's views to its public fields when the binding is constructed,
 * and clears them again in unbind. The one-argument constructor searches the activity's decor
 * view, and the two-argument form searches any given root view. target is kept so that unbind can
 * reach the activity, and its being null marks bindings that have already been cleared.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.battery;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

/**
 * Assigns the six views used by BatterySaverProgressActivity's progress and result display.
 */
public class BatterySaverProgressActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  public BatterySaverProgressActivity target;

  @UiThread
  public BatterySaverProgressActivity_ViewBinding(BatterySaverProgressActivity target) {
    // The decor view holds the whole window, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatterySaverProgressActivity_ViewBinding(BatterySaverProgressActivity target, View source) {
    // The parent binding does its own work before the six fields here are assigned.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type. The string
    // names the field in that error.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view_1, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.lottieAnimationViewComplete = Utils.findRequiredViewAsType(source, R.id.lottie_view_2, "field 'lottieAnimationViewComplete'", LottieAnimationView.class);
    target.textViewI = Utils.findRequiredViewAsType(source, R.id.text_view_l, "field 'textViewI'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.text_view_total, "field 'textViewTotal'", TextView.class);
    // layout_cleaning is fetched as a plain View, so its type in the layout is not checked.
    target.viewCleaning = Utils.findRequiredView(source, R.id.layout_cleaning, "field 'viewCleaning'");
    target.textViewResult = Utils.findRequiredViewAsType(source, R.id.text_view_result, "field 'textViewResult'", TextView.class);
  }

  @Override
  public void unbind() {
    BatterySaverProgressActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    // Nulling the fields is what the activity's null checks on lottieAnimationView rely on.
    target.lottieAnimationView = null;
    target.lottieAnimationViewComplete = null;
    target.textViewI = null;
    target.textViewTotal = null;
    target.viewCleaning = null;
    target.textViewResult = null;

    // The parent's bindings are released only after this class has released its own fields.
    super.unbind();
  }
}
