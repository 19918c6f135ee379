/*
 * Lets the user mark installed apps as games, and stores each choice as a PackageRecord in the app
 * database. getCheckState reads the saved records and the installed apps on the io thread, sorts
 * the apps and pre-checks the saved ones, then fills dataList on the main thread. onItemChecked
 * updates the row's status label at once and inserts or deletes the record in the background.
 * convertItem draws the same label from the checked flag when a row is rebound.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.game;

import android.view.View;
import android.widget.TextView;

import co.ralritor.base.utils.packages.AppInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.common.CommonListBaseActivity;
import com.ralritor.gameboost.AppDao;
import com.ralritor.database.AppDatabase;
import com.ralritor.gameboost.PackageRecord;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import com.ralritor.apps.InstalledAppsLoader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

/**
 * Picker listing every installed app, sorted by name. Checking an app saves it as a game and
 * unchecking removes it.
 */
public class AddGameActivity extends CommonListBaseActivity<AppInfo, AppDao> {

    /**
     * Written in the emitter and read in the map step, and both of these run on the io thread.
     */
    public List<PackageRecord> savedPackages;


    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        // Choices are stored as soon as a box changes, so there is no bottom action.
        setBottomButtonVisible(false);
    }

    @Override
    public void loadData() {
        getCheckState();
    }

    /**
     * Reads saved packages first. The mapping step then loads installed apps, sorts them and marks
     * saved ones as checked, and the list refreshes at the end.
     */
    private void getCheckState() {
        disposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // database is assigned here, and the background writes in onItemChecked reuse it.
            database = AppDatabase.getInstance().getDatabase(getApplicationContext());
            savedPackages = database.getDao().getAll();

            for (PackageRecord p : savedPackages) {
                String TAG = ">>>>>>>>> " + Thread.currentThread() + ", " + p.getPackageName();
            }

            // The emitted 0 only triggers the map step, which ignores it.
            emitter.onNext(0);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map((Object o) -> {

            // Runs on the io thread, because no observeOn comes before this map step.
            List<AppInfo> apps = InstalledAppsLoader.load(AddGameActivity.this, false);

            // Comparing upper-cased names makes the order case-insensitive, e.g. "alpha" before
            // "Beta". A null app name throws here.
            Collections.sort(apps, (o1, o2) -> o1.getAppName().toUpperCase().compareTo(o2.getAppName().toUpperCase()));

            // Apps already saved as games start out checked.
            for (PackageRecord p : savedPackages) {
                // Matching is by package name. The break marks only the first row with that
                // package.
                for (int i = 0; i < apps.size(); i++) {
                    // The cost grows with saved records times installed apps, and a saved package
                    // that is not installed marks nothing.
                    AppInfo item = apps.get(i);
                    if (p.getPackageName().equals(item.getPackageName())) {
                        item.setChecked(true);

                        break;
                    }
                }
            }

            return apps;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<List<AppInfo>>) apps -> {
            // The adapter's list is changed only here, on the main thread.
            dataList.clear();
            // The apps are appended into the existing dataList, so the adapter keeps the same list
            // object.
            dataList.addAll(apps);
            String tag = "onComplete: size=" + dataList.size();

            // The empty view is set only after loading, so it does not show while the list is
            // still filling.
            listAdapter.setEmptyView(inflateSecondaryLayout());
            listAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public boolean useProvidedData() {
        // dataList is filled by getCheckState in this class.
        return false;
    }

    @Override
    public void onItemChecked(BaseQuickAdapter adapter, View view, int position, boolean check) {
        super.onItemChecked(adapter, view, position, check);

        // The status label is in the row, not in the clicked checkbox, so it is found through the
        // parent.
        View parent = (View) view.getParent();
        // A row without tv_status is skipped rather than failing.
        final TextView tvStatus = parent.findViewById(R.id.tv_status);
        if (tvStatus != null) {
            if (check) {
                // Shows the added label in the row at once, without waiting for a rebind.
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.GONE);
            }
        }
        // The AppInfo is read now on the main thread and captured by the background task, so later
        // list changes do not affect which package is written.
        AppInfo item = dataList.get(position);

        if (check) {
            // Writes run off the UI thread, and errors are only printed. The checkbox can
            // therefore disagree with what is stored.
            runInBackground(() -> {
                try {
                    // Stores one record that holds only the package name.
                    database.getDao().insertAll(new PackageRecord[]{new PackageRecord(item.getPackageName())});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            runInBackground(() -> {
                try {
                    // The record is looked up by package name, so the stored row, with its id, is
                    // what gets deleted.
                    PackageRecord record = database.getDao().findByName(item.getPackageName());
                    // If findByName returns null, this line throws and the catch ends the task
                    // without deleting anything.
                    String tag = "findByName: " + record.getId() + ", " + record.getPackageName();
                    database.getDao().delete(record);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void convertItem(BaseViewHolder helper, AppInfo item) {
        boolean checked = item.isChecked();

        // Here setGone(id, true) means visible. icon_view_protect is hidden, and tv_status shows only for
        // checked apps, matching onItemChecked.
        helper.setText(R.id.text_view_label, item.getAppName())
                .setGone(R.id.icon_view_protect, false)
                .setChecked(R.id.checkbox_item, checked)
                .setText(R.id.tv_status, R.string.game_added)
                .setImageDrawable(R.id.icon_view_app, item.getIcon())
                .setGone(R.id.tv_status, checked);
    }
}
