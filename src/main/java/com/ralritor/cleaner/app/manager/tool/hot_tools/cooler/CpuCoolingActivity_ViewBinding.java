/*
 * Finds CpuCoolingActivity's animation, completion and tip views in the decor view or a given
 * root, and nulls them in unbind. The parent binding is applied before these lookups and released
 * after these fields are cleared.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.cooler;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

public class CpuCoolingActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind, which nulls it before releasing the views.
   */
  public CpuCoolingActivity target;

  @UiThread public CpuCoolingActivity_ViewBinding(CpuCoolingActivity target) {
    // The one-argument form looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public CpuCoolingActivity_ViewBinding(CpuCoolingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequired lookups throw if the id is missing from the layout, and name the field in the
    // message.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view,
        "field 'lottieAnimationView'", LottieAnimationView.class);
    // viewComplete is declared as a plain View, so the untyped lookup needs no type check.
    target.viewComplete =
        Utils.findRequiredView(source, R.id.view_complete, "field 'viewComplete'");
    // A view that is present but is not a TextView makes this lookup throw.
    target.coolingDownTips =
        Utils.findRequiredViewAsType(source, R.id.lbl_cooling_down_tip, "field 'coolingDownTips'",
            TextView.class);
  }

  @Override
  public void unbind() {
    CpuCoolingActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these set to null, the null checks in onAnimationEnd and AdCallbackWhenCooled skip
    // views after unbinding.
    target.lottieAnimationView = null;
    target.viewComplete = null;
    target.coolingDownTips = null;

    super.unbind();
  }
}
