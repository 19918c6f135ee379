/*
 * Looks up the five views BoostActivity needs and writes them into its public fields at
 * construction, then nulls them on unbind. The base toolbar binding is built first and released
 * last. The held activity reference doubles as the flag that makes a second unbind throw.
 */
package com.ralritor.cleaner.app.manager.tool.boost;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

public class BoostActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Null after unbind; its null state is what unbind checks.
   */
  public BoostActivity activity4;

  @UiThread
  public BoostActivity_ViewBinding(BoostActivity activity4) {
    // Uses the window's decor view as the search root for every lookup.
    this(activity4, activity4.getWindow().getDecorView());
  }

  @UiThread
  public BoostActivity_ViewBinding(BoostActivity activity4, View source) {
    super(activity4, source);

    this.activity4 = activity4;

    // Required lookups throw when the id is missing, so activity_boost_convert must contain all
    // five views.
    activity4.textViewMemoryUsage = Utils.findRequiredViewAsType(source, R.id.text_result_memory_usage, "field 'textViewMemoryUsage'", TextView.class);
    // Typed lookups also throw when a view exists but is not the given class, for example if
    // view_boost were not a LottieAnimationView.
    activity4.textViewMemoryPercent = Utils.findRequiredViewAsType(source, R.id.text_result_percent, "field 'textViewMemoryPercent'", TextView.class);
    activity4.animationView = Utils.findRequiredViewAsType(source, R.id.view_boost, "field 'animationView'", LottieAnimationView.class);
    activity4.textViewCleanCount = Utils.findRequiredViewAsType(source, R.id.number_count_clear, "field 'textViewCleanCount'", TextView.class);
    activity4.textViewTotal = Utils.findRequiredViewAsType(source, R.id.number_in_total, "field 'textViewTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept locally because the field is nulled before the views are cleared.
    BoostActivity activity4 = this.activity4;
    if (activity4 == null) {
      // unbind runs once per binding. A second call throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity4 = null;
    // Dropping these references keeps the activity from holding the destroyed layout's views
    // through its fields.
    activity4.textViewMemoryUsage = null;
    activity4.textViewMemoryPercent = null;
    activity4.animationView = null;
    activity4.textViewCleanCount = null;
    activity4.textViewTotal = null;

    // Clears this class's views first, then the base binding clears the toolbar and app bar.
    super.unbind();
  }
}
