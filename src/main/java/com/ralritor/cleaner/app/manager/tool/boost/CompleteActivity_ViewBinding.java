/*
 * Binds CompleteActivity's annotated view fields to their views by id, looking them up in the
 * window's decor view unless a source view is given. The superclass binds the toolbar fields
 * first. unbind clears the target reference and each field, then calls the superclass, and fails
 * if called twice.
 */
package com.ralritor.cleaner.app.manager.tool.boost;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

public class CompleteActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  public CompleteActivity target;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // With no source view given, lookups search the whole window, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target, View source) {
    super(target, source);

    this.target = target;

    // These lookups throw if an id is missing from the layout or a view has the wrong type; the
    // message string names the field.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.viewResult = Utils.findRequiredView(source, R.id.result, "field 'viewResult'");
    target.textViewResult = Utils.findRequiredViewAsType(source, R.id.textviewResult, "field 'textViewResult'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
    target.viewResult = null;
    target.textViewResult = null;
    target.recyclerView = null;

    super.unbind();
  }
}
