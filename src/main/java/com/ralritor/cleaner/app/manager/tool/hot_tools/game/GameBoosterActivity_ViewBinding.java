/*
 * Looks up GameBoosterActivity's recycler view, boost image, animation view and status text under
 * a root view and stores them in the activity's fields. It also gives the boost image a debounced
 * click handler, and unbind reverses all of this. Every lookup is required and throws when an id
 * is missing or has the wrong type, so the constructor can only run once the content layout is in
 * place. The superclass binding is set up first in the constructor and released last in unbind.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

/**
 * Binds GameBoosterActivity's four views and sends taps on the boost image to clickBoost.
 */
public class GameBoosterActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  public GameBoosterActivity target;

  public View boostView;

  @UiThread
  public GameBoosterActivity_ViewBinding(GameBoosterActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameBoosterActivity_ViewBinding(final GameBoosterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the description names both for the
    // error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.image_view_boost, "field 'imageViewBoost' and method 'clickBoost'");
    target.imageViewBoost = Utils.castView(view, R.id.image_view_boost, "field 'imageViewBoost'", ImageView.class);
    // Kept so unbind can detach the click listener.
    boostView = view;
    // The debouncing listener collapses rapid repeated taps, so a burst reaches clickBoost once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the constructor parameter captured here, not the target field, so clearing the
        // field in unbind does not stop it; only removing the listener does.
        target.clickBoost();
      }
    });
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.textViewBoostStatus = Utils.findRequiredViewAsType(source, R.id.text_view_boost_status, "field 'textViewBoostStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    GameBoosterActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call hits the check above.
    this.target = null;

    // From here on the activity's view fields are null, which is why its animation listener checks
    // them.
    target.recyclerView = null;
    target.imageViewBoost = null;
    target.lottieAnimationView = null;
    target.textViewBoostStatus = null;

    boostView.setOnClickListener(null);
    boostView = null;

    // Runs after this class's own fields are cleared, the reverse of the constructor, where super
    // ran first.
    super.unbind();
  }
}
