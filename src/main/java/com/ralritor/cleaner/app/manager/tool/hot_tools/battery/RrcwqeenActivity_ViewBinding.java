package com.ralritor.cleaner.app.manager.tool.hot_tools.battery;

import android.view.View;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

/**
 * Binds the single animation view of RrcwqeenActivity.
 */
public class RrcwqeenActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  public RrcwqeenActivity target;

  @UiThread
  public RrcwqeenActivity_ViewBinding(RrcwqeenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RrcwqeenActivity_ViewBinding(RrcwqeenActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if lottie_view_1 is missing or is not a LottieAnimationView.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.lottie_view_1, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    RrcwqeenActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;

    super.unbind();
  }
}
