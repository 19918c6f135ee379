/*
 * Loads the installed apps on an io thread, shuffles them and shows them as a checkable list under
 * a header that holds a select-all box, with the total shown in textViewCount. appList is the one
 * model shared by the adapter, the row-click handler, the header box and clickBoost, and each
 * app's checked flag is the selection state. updateSelectAllBox derives the header box from those
 * flags through computeCheckState. Pressing the boost button gathers the checked apps and opens
 * BoosterProgressActivity with their count. It then records the time, kills those apps' background
 * processes and closes the screen.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.booster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralritor.base.utils.packages.AppInfo;

import com.ralritor.ads.AppSettings;
import com.ralritor.analytics.EventTracker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.cooler.HeatingAppListAdapter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists installed apps in shuffled order, all checked after loading. Boosting kills the background
 * processes of the checked apps and opens BoosterProgressActivity with their count.
 */
public class BoosterPrepareActivity extends ToolbarBaseActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.text_view_count)
    public TextView textViewCount;

    /**
     * Created in initView over appList, so it must exist before loadApps, selectAll or deselectAll
     * run.
     */
    public HeatingAppListAdapter adapter;

    /**
     * The same list object is passed to the adapter, and loadApps refills it in place with clear
     * and addAll rather than replacing it.
     */
    public List<AppInfo> appList;

    /**
     * Assigned in createHeaderView, which initView calls before loadApps. updateSelectAllBox
     * depends on it being set.
     */
    public CheckBox selectAllBox;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zen_booster_prepare;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    private View createHeaderView() {
        // A null parent means the header is inflated without parent layout params. The adapter
        // attaches it through addHeaderView.
        View headerView =
                LayoutInflater.from(this).inflate(R.layout.header_zen_boost_prepare, null);

        selectAllBox = headerView.findViewById(R.id.cb_select_all);
        // A click listener is used because setChecked in updateSelectAllBox does not fire clicks,
        // so syncing the header box never triggers selectAll or deselectAll.
        selectAllBox.setOnClickListener(v -> {
            if (selectAllBox.isChecked()) {
                selectAll();
            } else {
                deselectAll();
            }
        });

        return headerView;
    }

    @Override
    public void initView() {
        super.initView();

        appList = new ArrayList<>();
        adapter = new HeatingAppListAdapter(this, R.layout.rc_item_cooler_app, appList);
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(3);
        adapter.isFirstOnly(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.addHeaderView(createHeaderView());
        // The view from inflateSecondaryLayout is given to the adapter as its empty view.
        adapter.setEmptyView(inflateSecondaryLayout());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The clicked child is cast to CheckBox. Its new state is copied into the model, and
            // the header box is then synced.
            boolean checked = ((CheckBox) view).isChecked();
            // position is used directly as an index into appList, so it has to be the data
            // position, not counting the header.
            appList.get(position).setChecked(checked);
            updateSelectAllBox();
        });
        recyclerView.setAdapter(adapter);

        loadApps();
    }

    private void loadApps() {
        // The Disposable returned by forEach is kept in the inherited disposable field.
        disposable = Observable.create((ObservableOnSubscribe<List<AppInfo>>) emitter -> {
            // The apps are loaded on the io thread. The adapter's list is changed only on the main
            // thread, and the adapter is notified through selectAll.
            List<AppInfo> apps = InstalledAppsLoader.load(this, false);
            // Shuffling gives a new row order on each load, and nothing in this class relies on
            // that order.
            Collections.shuffle(apps);
            emitter.onNext(apps);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(apps -> {
                    appList.clear();
                    appList.addAll(apps);
                    // This shows how many apps were loaded, not how many are checked, and it is
                    // not updated when the checks change.
                    textViewCount.setText("" + appList.size());
                    // Every loaded app starts checked.
                    selectAll();
                    updateSelectAllBox();
                });
    }

    /**
     * These values are compared only inside this class, where updateSelectAllBox maps them to the
     * header box state.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_PARTIAL = 0;
    public static final int STATE_ALL = 1;

    /**
     * Returns STATE_ALL, STATE_NONE or STATE_PARTIAL from the model's checked flags.
     */
    private int computeCheckState() {
        // For example, 3 apps with 2 checked give checkedCount 2 and uncheckedCount 1. Neither
        // equals the size 3, so STATE_PARTIAL is returned.
        int checkedCount = 0;
        int uncheckedCount = 0;
        for (AppInfo info : appList) {
            if (info.isChecked()) {
                checkedCount++;
            } else {
                uncheckedCount++;
            }
        }
        // This is tested first, so an empty list counts as all checked, because 0 equals the size.
        if (checkedCount == appList.size()) {
            return STATE_ALL;
        }

        if (uncheckedCount == appList.size()) {
            return STATE_NONE;
        }

        return STATE_PARTIAL;
    }

    private void selectAll() {
        for (AppInfo info : appList) {
            info.setChecked(true);
        }
        // A full refresh is used because every row's checkbox may have changed.
        adapter.notifyDataSetChanged();
    }

    private void deselectAll() {
        for (AppInfo info : appList) {
            info.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void updateSelectAllBox() {
        // Partial and none both leave the header box unchecked.
        switch (computeCheckState()) {
            case STATE_NONE:
                selectAllBox.setChecked(false);
                break;
            case STATE_PARTIAL:
                selectAllBox.setChecked(false);
                break;
            case STATE_ALL:
                selectAllBox.setChecked(true);
                break;
        }
    }

    @OnClick(R.id.clean_button)
    public void clickBoost() {
        EventTracker.recordPageHide(EventTracker.BOOST_BOOSTER);

        // Only apps whose flag is set are collected. The flags come from the header box, the row
        // clicks and the selectAll that runs after loading.
        List<AppInfo> apps = new ArrayList<>();
        for (AppInfo app : appList) {
            if (app.isChecked()) {
                apps.add(app);
            }
        }

        // When nothing is checked the click does nothing and the screen stays open.
        if (apps.size() > 0) {
            Intent intent = new Intent(this, BoosterProgressActivity.class);
            intent.putExtra(BoosterProgressActivity.EXTRA_APP_COUNT, apps.size());
            // BoosterProgressActivity starts before the processes are killed. The kills then run on the
            // main thread.
            startActivity(intent);

            // Stores the boost time under LAST_ZEN_BOOSTER_TIME in AppSettings's store.
            AppSettings.getInstance().putLong("LAST_ZEN_BOOSTER_TIME", System.currentTimeMillis());

            long startTime = System.currentTimeMillis();
            final ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (AppInfo app : apps) {
                // This call needs the KILL_BACKGROUND_PROCESSES permission.
                am.killBackgroundProcesses(app.getPackageName());
            }
            long endTime = System.currentTimeMillis();

            // finish runs after the kill loop, so this screen stays open until every kill call has
            // returned.
            finish();
        }
    }
}
