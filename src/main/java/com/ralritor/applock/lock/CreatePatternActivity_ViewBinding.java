/*
 * Connects CreatePatternActivity to its layout. The constructor finds the title, tip, pattern view
 * and reset text, stores them in the activity's public fields and wires the reset click to
 * clickReset. unbind undoes all of it and may run only once.
 */
package com.ralritor.applock.lock;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.applock.base.AppLockBaseActivity_ViewBinding;
import com.ralritor.core.R;
import androidx.annotation.UiThread;

/**
 * Binds the four views and the reset click; the parent binds the toolbar.
 */
public class CreatePatternActivity_ViewBinding extends AppLockBaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  public CreatePatternActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  public View resetView;

  @UiThread
  public CreatePatternActivity_ViewBinding(CreatePatternActivity target) {
    // Uses the window's decor view, so every view of the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    CreatePatternActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewTip = null;
    target.mLockPatternView = null;
    target.textViewReset = null;

    // Detaching the listener drops the view's hold on the activity, which the anonymous listener
    // captures.
    resetView.setOnClickListener(null);
    resetView = null;

    // The parent releases its own fields after this class has released its views.
    super.unbind();
  }

  @UiThread
  public CreatePatternActivity_ViewBinding(final CreatePatternActivity target, View source) {
    // The parent's bindings are made before this class's own.
    super(target, source);

    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_create_pattern_title, "field 'textViewTitle'", TextView.class);
    target.textViewTip = Utils.findRequiredViewAsType(source, R.id.text_create_pattern_tip, "field 'textViewTip'", TextView.class);
    target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.lock_pattern_view, "field 'mLockPatternView'", LockPatternView.class);
    // One lookup serves both the field and the click handler. A missing view throws an error
    // naming both.
    View view = Utils.findRequiredView(source, R.id.text_reset, "field 'textViewReset' and method 'clickReset'");
    target.textViewReset = Utils.castView(view, R.id.text_reset, "field 'textViewReset'", TextView.class);
    resetView = view;
    // Debouncing ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReset();
      }
    });
  }
}
