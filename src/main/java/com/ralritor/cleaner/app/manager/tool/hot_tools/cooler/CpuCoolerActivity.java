/*
 * Lets the user choose which installed apps to stop, then kills their background processes and
 * moves to the cooling screen. initView wires the adapter to appList, adds the select-all header
 * and starts loadApps, which fills appList off the main thread and checks every entry. A row
 * checkbox click writes into the matching AppInfo and recomputes the header box through
 * countCheckedState, while the header box sets every entry at once. clickCooler reads the checked
 * flags, opens CpuCoolingActivity, kills the checked packages, stores the time and finishes.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.cooler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralritor.base.utils.packages.AppInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralritor.ads.AppSettings;
import com.ralritor.analytics.EventNames;
import com.ralritor.analytics.EventTracker;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists installed apps in shuffled order with all of them checked, and kills the background
 * processes of the checked ones.
 */
public class CpuCoolerActivity extends ToolbarBaseActivity {

  @BindView(R.id.item_app_recycler) public RecyclerView recyclerView;

  /**
   * Not bound by ButterKnife: it lives in the header view and is assigned in createHeaderView.
   */
  public CheckBox selectAllBox;

  /**
   * The same list instance the adapter was built with, so changing it in place and notifying the
   * adapter is enough.
   */
  public List<AppInfo> appList;
  public HeatingAppListAdapter adapter;

  /**
   * Results of countCheckedState; only STATE_ALL leaves the select-all box checked.
   */
  public static final int STATE_NONE = -1;
  public static final int STATE_PARTIAL = 0;
  public static final int STATE_ALL = 1;

  @Override public int getLayoutId() {
    return R.layout.activity_cpu_cooler;
  }

  @Override public boolean isHomeAsUpEnabled() {
    return true;
  }

  @Override public boolean hasToolbar() {
    return true;
  }

  @Override public void initView() {
    super.initView();
    appList = new ArrayList<>();
    // appList is still empty at this point, and loadApps fills it later.
    adapter = new HeatingAppListAdapter(this, R.layout.item_recycler_app, appList);
    adapter.openLoadAnimation();
    adapter.setNotDoAnimationCount(0);
    adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
    // Rows slide in from the bottom, and only on their first appearance.
    adapter.isFirstOnly(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // createHeaderView assigns selectAllBox, which updateSelectAllBox uses, so it must run before
    // loadApps.
    adapter.addHeaderView(createHeaderView());
    adapter.setEmptyView(inflateSecondaryLayout());
    // Only item_app_check registers for child clicks in HeatingAppListAdapter, so the view here is
    // always the row's CheckBox.
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      // The CheckBox has already toggled when the click arrives, so isChecked gives the new state.
      boolean checked = ((CheckBox) view).isChecked();

      appList.get(position).setChecked(checked);

      updateSelectAllBox();
    });
    recyclerView.setAdapter(adapter);

    loadApps();
  }

  private View createHeaderView() {
    View headerView = LayoutInflater.from(this).inflate(R.layout.header_app, null);
    selectAllBox = headerView.findViewById(R.id.header_app_check);
    selectAllBox.setOnClickListener(v -> {
      // The header box's new state is pushed to every row, and the box itself is left as the user
      // set it.
      if (selectAllBox.isChecked()) {
        checkAll();
      } else {
        uncheckAll();
      }
    });
    return headerView;
  }

  private void loadApps() {
    // The apps are loaded inside the emitter; the adapter's list is refilled with them on the main
    // thread, after which every app is checked.
    disposable = Observable.create((ObservableOnSubscribe<List<AppInfo>>) e -> {
      List<AppInfo> apps = InstalledAppsLoader.load(CpuCoolerActivity.this, false);
      // The shuffle happens in place on the io thread, so the loader's list must be mutable, and
      // the order changes on each load.
      Collections.shuffle(apps);
      e.onNext(apps);
      e.onComplete();
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((Consumer<List<AppInfo>>) apps -> {
          appList.clear();
          appList.addAll(apps);
          // Every app starts checked. updateSelectAllBox then sees STATE_ALL and checks the header
          // box, even when the list is empty.
          checkAll();
          updateSelectAllBox();
        });
  }

  /**
   * An empty list returns STATE_ALL, because checkCount and size are both 0. With 3 apps and 2
   * checked, the result is STATE_PARTIAL.
   */
  private int countCheckedState() {
    int checkCount = 0;
    int uncheckCount = 0;
    for (AppInfo item : appList) {
      if (item.isChecked()) {
        checkCount++;
      } else {
        uncheckCount++;
      }
    }

    // The ALL test comes first, so an empty list never reaches the NONE test.
    if (checkCount == appList.size()) {
      return STATE_ALL;
    } else if (uncheckCount == appList.size()) {
      return STATE_NONE;
    } else {
      return STATE_PARTIAL;
    }
  }

  private void checkAll() {
    for (AppInfo item : appList) {
      item.setChecked(true);
    }

    adapter.notifyDataSetChanged();
  }

  private void uncheckAll() {
    for (AppInfo item : appList) {
      item.setChecked(false);
    }

    adapter.notifyDataSetChanged();
  }

  /**
   * STATE_PARTIAL and STATE_NONE both uncheck the box, so it never shows a mixed state.
   */
  private void updateSelectAllBox() {
    int state = countCheckedState();
    switch (state) {
      case STATE_ALL:
        selectAllBox.setChecked(true);
        break;
      case STATE_PARTIAL:
      case STATE_NONE:
        selectAllBox.setChecked(false);
        break;
    }
  }

  @OnClick(R.id.toolbar_cpu_cooler)
  public void clickCooler() {
    // analytics， 用户点击了 CPU cooler 按钮
    EventTracker.recordPageEnter(EventTracker.CLEAR_CPU_COOLER);
    // Logs the time spent on this screen under the boost label before the selection is read.
    EventNames.logEventWithValue(EventNames.CPU_COOLER_NAME, EventNames.BOOST_NAME_ALT,
        EventNames.STAY_TIME_LABEL, getStayTime());

    // The checked apps are collected first, so an empty selection can be detected before anything
    // starts.
    List<AppInfo> checkedApps = new ArrayList<>();
    for (AppInfo item : appList) {
      if (item.isChecked()) {
        checkedApps.add(item);
      }
    }
    // With nothing checked, no processes are killed and the screen stays open.
    if (checkedApps.size() > 0) {
      // 先跳转， 然后处理数据
      startActivity(new Intent(this, CpuCoolingActivity.class));

      // startActivity only queues the launch, so the kill loop below still runs within this
      // method.
      ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
      for (AppInfo item : checkedApps) {
        // This needs the KILL_BACKGROUND_PROCESSES permission and affects only background
        // processes.
        am.killBackgroundProcesses(item.getPackageName());
      }

      // save last cpu cooler time
      AppSettings.getInstance().putLong("LAST_CPU_COOLER_TIME", System.currentTimeMillis());

      // Finishing keeps this list out of the back stack, so Back from the cooling screen does not
      // return to it.
      finish();
    }
  }

  @Override public void onUsageUpdated(long coolingTime) {
    // After the base handling, the given cooling time is logged as the stay-time value under the
    // back label.
    super.onUsageUpdated(coolingTime);

    EventNames.logEventWithValue(EventNames.CPU_COOLER_NAME, EventNames.BACK_TITLE,
        EventNames.STAY_TIME_LABEL, coolingTime);
  }
}
