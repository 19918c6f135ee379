/*
 * Resolves ClipboardActivity's peach color into its colorPeach field, on top of the list binding
 * done by CommonListBaseActivity_ViewBinding.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.clipboard;

import android.content.Context;
import android.view.View;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.common.CommonListBaseActivity_ViewBinding;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

public class ClipboardActivity_ViewBinding extends CommonListBaseActivity_ViewBinding {

  @UiThread public ClipboardActivity_ViewBinding(ClipboardActivity target) {
    // The window's decor view serves as the source for the superclass lookups and for the color's
    // context.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * colorPeach is resolved from the source view's context; all view lookups are left to the
   * superclass binding.
   */
  @UiThread public ClipboardActivity_ViewBinding(ClipboardActivity target, View source) {
    super(target, source);

    Context context = source.getContext();
    // ContextCompat.getColor picks the right platform call for the running API level.
    target.colorPeach = ContextCompat.getColor(context, R.color.colorPeach);
  }
}
