/*
 * Lists every installed app with a checkbox marking it as ignored. initView creates appInfos,
 * starts loadIgnoreEntries and then builds the adapter over that same list. Off the main thread,
 * the loader opens the ignore database and reads its entries, then loads and sorts the apps and
 * checks those already ignored. Only after that are the list and adapter refreshed. A checkbox tap
 * then updates the app, posts an IgnoreEntry and inserts or deletes the stored entry in the
 * background.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralritor.base.utils.packages.AppInfo;

import org.greenrobot.eventbus.EventBus;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.adapter.NotificationIgnoreListAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.ralritor.ignorepackage.IgnoreDbProvider;
import com.ralritor.ignorepackages.IgnoreEntry;
import com.ralritor.ignorepackages.IgnorePackageDao;
import com.ralritor.apps.InstalledAppsLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user choose apps whose notifications NoterService cancels. Each toggle is posted to the
 * service and written to the ignore database.
 */
public class NotificationIgnoreListActivity extends ToolbarBaseActivity<IgnorePackageDao> {

    /**
     * The loader refills this list on the main thread, and the click listener indexes into it by
     * position.
     */
    public List<AppInfo> appInfos;
    public NotificationIgnoreListAdapter adapter;
    /**
     * Written by the first step of the stream and read by the map step that follows it.
     */
    public List<IgnoreEntry> ignoreEntries;
    @BindView(R.id.recycler_view_ignore)
    public RecyclerView recyclerView;

    /**
     * Inflated with no parent and passed to addHeaderView in initView.
     */
    private View inflateHeaderView() {
        View header = LayoutInflater.from(this)
                .inflate(R.layout.header_notification_ignore, null);
        return header;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_ignore;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * Reads the ignore entries, then loads and sorts installed apps, all on the io scheduler. The
     * adapter is refreshed on the main thread.
     */
    private void loadIgnoreEntries() {
        this.compositeDisposable.add(Observable.create(emitter -> {

            // The database field is set here and later used by the insert and delete tasks in the
            // click listener.
            this.database = IgnoreDbProvider.getInstance().getDatabase(getApplicationContext());
            ignoreEntries = this.database.getDao().getAll();
            // The emitted 0 only triggers the map step; its value is not used.
            emitter.onNext(0);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(o -> {
                    List<AppInfo> loaded = new ArrayList<>();
                    loaded.addAll(InstalledAppsLoader.load(this, false));
                    // Upper-casing makes the order case-insensitive, so "alpha" sorts before
                    // "Beta".
                    Collections.sort(loaded, (o1, o2) -> o1.getAppName()
                            .toUpperCase()
                            .compareTo(o2.getAppName()
                                    .toUpperCase()));
                    // Mark the installed apps that are already on the ignore list.
                    for (IgnoreEntry entry : this.ignoreEntries) {
                        // Example: with entries for two packages, each installed app whose package
                        // matches one of them is checked; an entry whose package is not installed
                        // matches nothing.
                        for (AppInfo appInfo : loaded) {
                            if (entry.getPackageName()
                                    .equals(appInfo.getPackageName())) {
                                appInfo.setChecked(true);
                                // Stops at the first app whose package matches the entry.
                                break;
                            }
                        }
                    }
                    return loaded;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Clearing first means a reload replaces the apps rather than adding them
                    // twice.
                    this.appInfos.clear();
                    this.appInfos.addAll(o);
                    adapter.notifyDataSetChanged();
                    // The secondary layout set in initView was the empty view until now; after
                    // loading, the main layout takes its place.
                    this.adapter.setEmptyView(this.inflateMainLayout());
                }));
    }

    @Override
    public void initView() {
        super.initView();
        this.appInfos = new ArrayList<>();
        // Loading starts before the adapter exists. Its results are applied on the main thread,
        // which stays busy in initView until it returns, so the adapter is set by then.
        this.loadIgnoreEntries();
        // The adapter shares appInfos, so the loader's additions appear after
        // notifyDataSetChanged.
        this.adapter = new NotificationIgnoreListAdapter(this, R.layout.item_notification_ignore, this.appInfos);
        this.adapter.openLoadAnimation();
        // Zero here, where the hidden-notification screen uses one.
        this.adapter.setNotDoAnimationCount(0);
        this.adapter.openLoadAnimation(3);
        this.adapter.isFirstOnly(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter.addHeaderView(this.inflateHeaderView());
        this.adapter.setEmptyView(this.inflateSecondaryLayout());
        // The clicked child view is cast to CheckBox, so the child the adapter reports must be the
        // checkbox.
        this.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CheckBox cb = (CheckBox) view;
            boolean checked = cb.isChecked();
            AppInfo info = this.appInfos.get(position);
            info.setChecked(checked);
            // The post updates NoterService's in-memory list at once. The database write follows
            // on a background task.
            EventBus.getDefault()
                    .post(new IgnoreEntry(info.getPackageName(), checked));
            if (checked) {
                this.runInBackground(() -> {
                    try {
                        // The inserted entry is built from the package name alone; a failure is
                        // only printed.
                        this.database.getDao().insert(new IgnoreEntry[]{
                                new IgnoreEntry(info.getPackageName())
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            } else {
                this.runInBackground(() -> {
                    try {
                        // Unchecking looks the entry up by package name and deletes it. A failed
                        // lookup or delete is only printed.
                        IgnoreEntry entry = this.database.getDao()
                                .findByPackageName(info.getPackageName());
                        this.database.getDao().delete(entry);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            }
        });
        this.recyclerView.setAdapter(this.adapter);
    }
}
