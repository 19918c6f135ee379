/*
 * Binds CpuCoolerActivity's recycler view and routes clicks on the cooler toolbar view to
 * clickCooler, then undoes both on unbind. The constructor runs the parent binding first and
 * unbind runs it last, around this class's own fields.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.cooler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

public class CpuCoolerActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  public CpuCoolerActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  public View clickCoolerView;

  @UiThread public CpuCoolerActivity_ViewBinding(CpuCoolerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public CpuCoolerActivity_ViewBinding(CpuCoolerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_app_recycler, "field "
        + "'recyclerView'", RecyclerView.class);

    View view;
    // The description names the method, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.toolbar_cpu_cooler, "method 'clickCooler'");
    clickCoolerView = view;
    // Debouncing drops rapid repeat clicks, so one double tap cannot run clickCooler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Calls the activity captured from the constructor rather than this.target, so only the
        // listener detach in unbind stops further calls.
        target.clickCooler();
      }
    });
  }

  @Override
  public void unbind() {
    CpuCoolerActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    clickCoolerView.setOnClickListener(null);
    clickCoolerView = null;

    // The parent's bindings are released only after this class's own bindings.
    super.unbind();
  }
}
