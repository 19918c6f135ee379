/*
 * Shows the cooling animation once. When it ends, the tip and the animation are swapped for the
 * completion view and the inherited adContainer, and then showResult is called. The view fields
 * come from CpuCoolingActivity_ViewBinding, and the ad and finish callbacks that the base activity
 * asks for are built around this activity.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.cooler;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.ralritor.base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;

/**
 * Plays the cooling animation, then shows the completion view and the ad container and calls
 * showResult.
 */
public class CpuCoolingActivity extends ToolbarBaseActivity {
  @BindView(R.id.lottie_animation_view) public LottieAnimationView lottieAnimationView;
  @BindView(R.id.view_complete) public View viewComplete;
  @BindView(R.id.lbl_cooling_down_tip) public TextView coolingDownTips;

  public boolean cooling = false;

  @Override public int getLayoutId() {
    return R.layout.activity_rush_cooler;
  }

  @Override public boolean isHomeAsUpEnabled() {
    return true;
  }

  @Override public boolean hasToolbar() {
    return true;
  }

  @Override public void initView() {
    super.initView();
    // Merge paths are a Lottie feature that is off by default, and this turns them on for API 19
    // and later.
    lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
    // Playback starts before the listener is attached, and the end callback still fires because
    // the animation ends later.
    lottieAnimationView.playAnimation();

    lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      @Override public void onAnimationEnd(Animator animation) {
        // The null checks cover views that unbind clears if the animation ends after unbinding.
        coolingDownTips.setVisibility(View.GONE);
        if (viewComplete != null) {
          viewComplete.setVisibility(View.VISIBLE);
        }
        if (lottieAnimationView != null) {
          lottieAnimationView.setVisibility(View.GONE);
        }
        if (adContainer != null) {
          adContainer.setVisibility(View.VISIBLE);
        }
        // Runs after the visibility changes, so the result appears with the completion view
        // already shown.
        showResult();
      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
  }

  /**
   * Both callbacks tie the base activity's ad and finish hooks to this screen.
   */
  @Override public BaseActivity.AdCallback createAdCallback() {
    return new AdCallbackWhenCooled(this);
  }

  @Override public BaseActivity.FinishCallback createFinishCallback() {
    // A new callback object is built on each call, and each one holds this activity.
    return new FinishCallbackWhenCooled(this);
  }
}
