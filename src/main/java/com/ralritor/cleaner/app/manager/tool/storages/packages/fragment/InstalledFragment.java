/*
 * Shows installed apps in a checkable list under a header that holds a count and buttons for
 * sorting by name or by size, and uninstalls the checked apps. initView creates the adapter over
 * apps, adds the header and starts loadApps. loadApps loads the apps on an IO thread, and on API
 * 26 or higher with usage access it loads their sizes too. It then fills apps on the main thread
 * and sorts the list as the SIZE_DEFAULT argument asks. On API 26 or higher, sizes need usage
 * access; without it the size button opens a dialog leading to system settings, and
 * onActivityResult loads sizes on return. onActivityResult for request 351 drops apps from the
 * last uninstall click that are no longer installed.
 */
package com.ralritor.cleaner.app.manager.tool.storages.packages.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralritor.base.utils.packages.AppInfo;

import androidx.annotation.RequiresApi;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.storages.packages.adapter.PackageListAdapter;
import android.annotation.TargetApi;
import com.ralritor.fragment.BaseFragment;
import com.ralritor.apps.InstalledAppsLoader;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.ralritor.db.SettingsHelper;
import com.ralritor.dialog.DialogUtils;
import com.ralritor.util.UsageAccessUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InstalledFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public PackageListAdapter adapter;

    /**
     * The adapter was built over this same list object. It is filled in place with clear and
     * addAll and sorted in place, and never reassigned after initView, so the adapter keeps
     * reading it.
     */
    public List<AppInfo> apps;
    /**
     * Apps checked at the last uninstall click, rechecked when results come back.
     */
    public List<AppInfo> uninstallList = new ArrayList<>();

    public TextView countText;
    public TextView sortByNameView;
    public TextView sortBySizeView;

    /**
     * The flag chooses the first sort after loading: true sorts by size, false sorts by name.
     */
    public static InstalledFragment newInstance(boolean sizeDefault){
        InstalledFragment fragment = new InstalledFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SIZE_DEFAULT", sizeDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_installed;
    }

    /**
     * The header is inflated without a parent and later added as the adapter's header view. Its
     * three views are kept in fields for count and sort updates.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_installed_header, null);
        countText = headerView.findViewById(R.id.count);

        sortByNameView = headerView.findViewById(R.id.sort_by_name);
        sortByNameView.setOnClickListener(v -> {
            sortByName();

        });

        sortBySizeView = headerView.findViewById(R.id.sort_by_size);
        sortBySizeView.setOnClickListener(v -> {
            // Below API 26, sizes need no usage access, so sorting by size runs at once. From API
            // 26 on, access must already be granted; otherwise the settings dialog is shown
            // instead.
            if (Build.VERSION.SDK_INT < 26) {
                adapter.setShowSize(true);

                sortBySize();
            } else {
                if (UsageAccessUtils.hasUsageAccess(getContext())) {
                    sortBySize();
                } else {
                    showUsageAccessDialog();
                }
            }
        });
        return headerView;
    }

    private void loadApps() {

        // The loading work runs on an IO thread through subscribeOn, and the result is observed on
        // the main thread. showSize is set here, on the background thread, before the list is
        // emitted.
        disposable = Observable.create((ObservableEmitter<List<AppInfo>> emitter) -> {
            List<AppInfo> loaded = InstalledAppsLoader.load(getContext(), false);
            if (Build.VERSION.SDK_INT >= 26) {
                adapter.setShowSize(UsageAccessUtils.hasUsageAccess(getContext()));
                // Sizes are loaded for every app only when access is already granted. Otherwise
                // sortBySize or onActivityResult loads them later.
                if (adapter.getShowSize()) {
                    for (AppInfo info : loaded) {
                        InstalledAppsLoader.loadAppSize(getContext(), info);
                    }
                }
            } else {
                adapter.setShowSize(true);
            }

            // The loaded apps replace the shown list on the main thread, where the list is read.
            emitter.onNext(loaded);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    apps.clear();
                    apps.addAll(o);
                    // getArguments is read here, so the fragment must be created through
                    // newInstance or given arguments some other way.
                    boolean sortBySize = getArguments().getBoolean("SIZE_DEFAULT", false);
                    if (sortBySize) {
                        sortBySize();
                    } else {
                        sortByName();
                    }
                    // The count is set after sorting, from the freshly loaded list.
                    updateCountText();
                });
    }

    @RequiresApi(api = 26)
    private void loadAppSizes() {
        for (AppInfo info : apps) {
            InstalledAppsLoader.loadAppSize(getContext(), info);
        }
    }

    private void showUsageAccessDialog() {
        DialogUtils.showDialog(getContext(), getString(R.string.setting_permission),
                null, (dialog, which) -> {
                    // Settings is started for a result with request code 2222, which
                    // onActivityResult uses to recheck access. The settings-opened event is
                    // recorded right after.
                    startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 2222);
                    SettingsHelper.onUsageSettingsOpened(getContext());
                });
    }

    private void sortByName(){

        // Names are compared upper-cased, so case is ignored: "camera" sorts before "Drive",
        // whereas a plain comparison would put "Drive" first.
        Collections.sort(apps, (o1, o2) -> o1.getAppName().toUpperCase().compareTo(o2.getAppName().toUpperCase()));

        adapter.notifyDataSetChanged();
        updateSortButtons(true);
    }

    /**
     * Does nothing on an empty list, leaving the buttons as they were. On API 26 or higher, a zero
     * size on the first app is taken to mean sizes are not loaded, and then loadAppSizes runs for
     * every app. The sort is descending, for example 300 MB, 120 MB, 5 MB.
     */
    private void sortBySize(){
        if (apps.size() > 0) {
            if (Build.VERSION.SDK_INT >= 26) {
                if (apps.get(0).getAppSize() == 0) {
                    loadAppSizes();
                }
            }
            adapter.setShowSize(true);
            Collections.sort(apps, (o1, o2) -> {
                return Long.compare(o2.getAppSize(), o1.getAppSize());
            });
            adapter.notifyDataSetChanged();

            updateSortButtons(false);
        }
    }

    private void updateCountText() {
        // Fills the total_apps format string with the current number of apps.
        countText.setText(getString(R.string.total_apps, apps.size()));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String s = "Fragment onActivityResult: requestCode=" + requestCode
                + ", resultCode=" + resultCode + ", data=" + data;

        // Request 2222 is the return from usage-access settings. With access now granted on API 26
        // or higher, sizes load and the list is re-sorted by size. Without access, a short toast
        // is shown instead.
        if (requestCode == 2222) {
            boolean hasAccess = UsageAccessUtils.hasUsageAccess(getContext());
            String msg = "onActivityResult: " + hasAccess;
            if (hasAccess) {
                if (Build.VERSION.SDK_INT >= 26) {
                    loadAppSizes();

                    adapter.setShowSize(true);
                    sortBySize();

                    adapter.setShowSize(true);
                    adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.cant_support_size), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 351) {
            // Request 351 follows uninstalls. Each app from the last uninstall click that is no
            // longer installed is removed, and the list and count refresh. Apps still installed
            // stay listed and keep their check.
            for (AppInfo info : uninstallList) {
                if (!InstalledAppsLoader.isInstalled(getContext(), info.getPackageName())) {
                    // 已卸载
                    String text = "onActivityResult: 已卸载：" + info.getPackageName();
                    apps.remove(info);
                    adapter.notifyDataSetChanged();
                    updateCountText();
                }
            }
        }
    }

    @OnClick(R.id.uninstall_button)
    public void uninstall() {
        uninstallList.clear();
        // An uninstall request is started for each checked app. Each app is also recorded in
        // uninstallList so the result handler knows which packages to recheck.
        for (AppInfo info : apps) {
            if (info.isChecked()) {
                uninstallList.add(info);

                InstalledAppsLoader.uninstallApp(this, info.getPackageName());
            }
        }
    }

    /**
     * Gives the active sort button the gradient background and the other button the transparent
     * one.
     */
    private void updateSortButtons(boolean byName) {
        if (byName) {
            sortByNameView.setBackgroundResource(R.drawable.rounded_button_gradient);
            sortBySizeView.setBackgroundResource(R.drawable.trans_rounded_button);
        } else {
            sortByNameView.setBackgroundResource(R.drawable.trans_rounded_button);
            sortBySizeView.setBackgroundResource(R.drawable.rounded_button_gradient);
        }
    }

    @Override
    public void initView(View v) {
        apps = new ArrayList<>();

        adapter = new PackageListAdapter(R.layout.item_apk_package, apps);
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(3);
        adapter.isFirstOnly(true);
        // Checkbox taps arrive as child clicks. The box has already toggled, so its new state is
        // copied into the AppInfo at that position.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            boolean checked = ((CheckBox) view).isChecked();
            AppInfo info = apps.get(position);
            info.setChecked(checked);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The header is added before loadApps starts, so its views exist when the load finishes
        // and calls updateCountText and updateSortButtons.
        adapter.addHeaderView(createHeaderView());
        loadApps();

    }

}
