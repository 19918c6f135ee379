/*
 * Connects the six tool buttons in RueTsActivity's layout to its click methods. The constructor
 * finds each button by id, keeps a reference to it and attaches a listener that calls the matching
 * method. unbind undoes this by clearing every listener and reference, then letting the toolbar
 * base class release its own bindings. unbind may run only once per binding.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;
import androidx.annotation.UiThread;

public class RueTsActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which makes it the marker for bindings that were already cleared.
   */
  public RueTsActivity target;

  public View viewAppLock;

  public View viewBatterySaver;

  public View viewBoost;

  public View viewClipboard;

  public View viewCpuCooler;

  public View viewGameBooster;

  @UiThread
  public RueTsActivity_ViewBinding(RueTsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RueTsActivity_ViewBinding(final RueTsActivity target, View source) {
    // The superclass binds the toolbar views before the buttons are bound here.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.cpu_cooler_button, "method 'clickCPUCooler'");
    viewCpuCooler = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a quick double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCPUCooler();
      }
    });
    view = Utils.findRequiredView(source, R.id.boost_button, "method 'clickBoost'");
    viewBoost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBoost();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_lock_button, "method 'clickAppLock'");
    viewAppLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAppLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_saver_button, "method 'clickBatterySaver'");
    viewBatterySaver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBatterySaver();
      }
    });
    view = Utils.findRequiredView(source, R.id.game_booster_button, "method 'clickGameBooster'");
    viewGameBooster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGameBooster();
      }
    });
    view = Utils.findRequiredView(source, R.id.clipboard_button, "method 'clickClipboard'");
    viewClipboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClipboard();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of dereferencing the button fields, which are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    viewCpuCooler.setOnClickListener(null);
    viewCpuCooler = null;
    viewBoost.setOnClickListener(null);
    viewBoost = null;
    viewAppLock.setOnClickListener(null);
    viewAppLock = null;
    viewBatterySaver.setOnClickListener(null);
    viewBatterySaver = null;
    viewGameBooster.setOnClickListener(null);
    viewGameBooster = null;
    viewClipboard.setOnClickListener(null);
    viewClipboard = null;

    // The base bindings are released last, after this class's own references are cleared.
    super.unbind();
  }
}
