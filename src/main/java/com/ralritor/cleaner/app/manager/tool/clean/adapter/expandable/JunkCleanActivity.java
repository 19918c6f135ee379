/*
 * Scans for junk and deletes what the user checks, in two phases. loadJunkData runs four
 * CacheScanner scans on the io scheduler and fills the item lists and size fields. After each scan
 * it emits an index, which the main-thread observer turns into an adapter group and a refreshed
 * total. clickBottom then gathers the checked items from all groups, sums their sizes, opens
 * CompleteActivity with that size, hands the deletions to runInBackground and finishes. The scan
 * starts only from the permission callback in initView.
 */
package com.ralritor.cleaner.app.manager.tool.clean.adapter.expandable;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.ralritor.base.utils.junk.AppCacheInfo;
import co.ralritor.base.utils.junk.JunkGenre;
import co.ralritor.base.utils.junk.JunkItem;
import co.ralritor.base.utils.junk.LogsInfo;
import co.ralritor.base.utils.junk.OtherJunk;
import co.ralritor.base.utils.junk.Rule;

import com.ralritor.analytics.EventTracker;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.cleaner.app.manager.tool.boost.CompleteActivity;
import io.reactivex.disposables.Disposable;
import com.ralritor.files.FileUtils;
import com.ralritor.junk.view.JunkExpandableAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.ralritor.permissions.PermissionRequester;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import com.ralritor.scanner.CacheScanner;
import io.reactivex.schedulers.Schedulers;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * After storage permission is granted, scans four junk categories into expandable groups and
 * deletes the checked items when the bottom button is clicked.
 */
public class JunkCleanActivity extends ToolbarBaseActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.total_size)
    public TextView textViewTotalSize;
    @BindString(R.string.items)
    public String stringItems;
    /**
     * Created in initViews and filled by the scan; each list is given to its group when that
     * category's index is emitted.
     */
    public List<JunkItem> appCacheItems;
    public List<JunkItem> otherJunkItems;
    public List<JunkItem> logItems;

    /**
     * Receives one group per category through addGroups as each scan finishes.
     */
    public JunkExpandableAdapter adapter;
    /**
     * Given to the adapter when it is built and cleared at the start of each scan.
     */
    public List<JunkGenre> junkGenres;
    public List<JunkItem> ruleItems;
    public long selectedSize = 0;

    /**
     * Its request result is subscribed in initView, and the subscription is kept in disposable.
     */
    public PermissionRequester permissions;
    /**
     * totalSize is the sum of app cache, logs and rule sizes; other junk adds nothing to it.
     */
    public long appCacheSize, ruleSize, totalSize, logsSize;
    /**
     * Holds the scan's LogsInfo, which is also the item added to logItems.
     */
    public LogsInfo logsInfo;

    @Override
    public int getLayoutId() {
        return R.layout.junk_expandable;
    }

    @Override
    public void initView() {
        super.initView();
        permissions = new PermissionRequester(this);
        // The lists and adapter are created only when permission is granted; on denial they stay
        // null, which clickBottom checks through adapter.
        disposable = permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        initViews();

                    } else {
                        // On denial nothing is scanned, the list never gets an adapter and the
                        // total stays unset.
                        Toast.makeText(this, getString(R.string.scan_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }



    /**
     * Must run after initViews has made the lists and the adapter, because the scan and the
     * observer use them without null checks.
     */
    public void loadJunkData() {
        // Each emitted number names the category whose scan just finished; groups are added in
        // emission order.
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in compositeDisposable so the scan can be disposed with the activity's
                // other subscriptions.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Integer integer) {
                // 0 app cache, 1 logs, 2 other junk, 3 rules, 4 no new group. Because app cache is
                // emitted first it becomes group 0, the one expanded on completion.
                switch (integer) {
                    case 0:
                        // A one-element list is built per case so each addGroups call adds exactly
                        // one group.
                        List<JunkGenre> appCacheGenres = new ArrayList<>();
                        appCacheGenres.add(new JunkGenre(getString(R.string.app_cache), appCacheItems));
                        adapter.addGroups(appCacheGenres);

                        break;
                    case 1:
                        List<JunkGenre> logGenres = new ArrayList<>();
                        logGenres.add(new JunkGenre(getString(R.string.app_logs), logItems));
                        adapter.addGroups(logGenres);
                        break;
                    case 2:
                        List<JunkGenre> otherGenres = new ArrayList<>();
                        otherGenres.add(new JunkGenre(getString(R.string.app_other_junk), otherJunkItems));
                        adapter.addGroups(otherGenres);
                        break;
                    case 3:
                        List<JunkGenre> ruleGenres = new ArrayList<>();
                        ruleGenres.add(new JunkGenre(getString(R.string.app_junk), ruleItems));
                        adapter.addGroups(ruleGenres);
                        break;
                    // Index 4 adds no group; it exists so the total is refreshed once more after
                    // ruleSize is added.
                    case 4:
                        break;

                }
                // Refreshed after every category, so the shown total grows as each scan finishes.
                refreshTotalSize();
            }

            @Override
            public void onError(Throwable e) {
                // An exception in any scan ends the stream here, so later categories are never
                // added and onComplete does not run to expand group 0.
                e.printStackTrace();
            }

            // Runs only after index 4 has been handled, so all four groups exist by then.
            @Override
            public void onComplete() {
                // Expands the first group added, the app cache group.
                adapter.expandGroup(0);
            }
        };

        // Scan in the background and emit each finished category as its index
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // Runs on the io thread; these fields are read on the main thread after observeOn.
            appCacheItems.clear();
            junkGenres.clear();
            // Resetting the sizes makes totalSize restart from zero, so the first refresh shows
            // only the app cache size.
            appCacheSize = 0;
            ruleSize = 0;
            totalSize = 0;
            logsSize = 0;

            List<AppCacheInfo> appCacheInfoList = CacheScanner.scanAppCache(this);
            appCacheItems.addAll(appCacheInfoList);
            for (int i = 0; i < appCacheItems.size(); i++) {
                // The cast holds because the list was just cleared and refilled only from
                // scanAppCache's AppCacheInfo results.
                AppCacheInfo appCache = (AppCacheInfo) appCacheItems.get(i);
                appCacheSize = appCacheSize + appCache.getSize();
            }
            // Example: cache entries of 10 MB and 5 MB give appCacheSize 15 MB, added to a total
            // of 0.
            totalSize += appCacheSize;
            emitter.onNext(0);

            // Logs form a single item whose getSize gives logsSize directly, with no summing loop.
            logsInfo = CacheScanner.scanLogs(this);
            logItems.add(logsInfo);
            logsSize = logsInfo.getSize();
            totalSize += logsSize;
            emitter.onNext(1);


            List<String> pathList = CacheScanner.scanOtherJunk(this);
            // All paths found are wrapped into one OtherJunk item, so that group holds a single
            // item.
            otherJunkItems.add(new OtherJunk(pathList));
            emitter.onNext(2);

            // Example: rules of 2 MB and 3 MB give ruleSize 5 MB, which joins totalSize only after
            // index 3 is emitted.
            List<Rule> rules = CacheScanner.scanRules();
            ruleItems.addAll(rules);
            for (int i = 0; i < ruleItems.size(); i++) {
                Rule rule = (Rule) ruleItems.get(i);
                ruleSize = ruleSize + rule.getSize();
            }
            // Emitted before ruleSize joins totalSize, so the refresh for index 3 may still show
            // the total without rules; index 4 catches up.
            emitter.onNext(3);
            totalSize += ruleSize;

            emitter.onNext(4);
            // Completing after index 4 lets onComplete expand the first group.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Runs on the main thread after each emitted index and formats whatever totalSize holds at
     * that moment.
     */
    private void refreshTotalSize() {
        textViewTotalSize.setText(FileUtils.formatSize(this, totalSize));
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    /**
     * Runs only once permission is granted. The lists are created first because the adapter and
     * the scan use them, and loadJunkData comes last.
     */
    private void initViews() {
        appCacheItems = new ArrayList<>();
        ruleItems = new ArrayList<>();
        junkGenres = new ArrayList<>();
        otherJunkItems = new ArrayList<>();
        logItems = new ArrayList<>();
        adapter = new JunkExpandableAdapter(junkGenres);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, groups added by addGroups appear without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        loadJunkData();
    }

    /**
     * Bound to the bottom button through the binding's debouncing listener.
     */
    @OnClick(R.id.bottom)
    public void clickBottom() {
        EventTracker.recordPageEnter(EventTracker.CLEAN_QUICK_CLEAN);
        // adapter is null when storage permission was denied, so there is nothing to clean.
        if (adapter == null) {
            Toast.makeText(this, getString(R.string.scan_failed), Toast.LENGTH_SHORT).show();
            return;
        }

        // Collects checked items from every group into one list, which both the size sum and the
        // background deletion use.
        List<JunkItem> items = new ArrayList<>();
        for (ExpandableGroup group : adapter.getGroups()) {
            // The cast holds because only JunkGenre groups are ever added to the adapter.
            JunkGenre genre = (JunkGenre) group;
            for (int i = 0; i < genre.getItems().size(); i++) {
                JunkItem item = (JunkItem) genre.getItems().get(i);
                if (item.isChecked()) {
                    items.add(item);
                }
            }
        }
        String selectedItems = "selected junk items: " + items.toString();


        // Set for any checked item, including other junk (type 400), which adds no size.
        boolean hasJunkSelect = false;
        for (JunkItem item : items) {
            // Type codes: 100 app cache, 200 rule, 300 logs, 400 other junk.
            switch (item.getType()) {
                case JunkItem.SYSTEM_CACHE:
                    AppCacheInfo cacheInfo = (AppCacheInfo) item;
                    // selectedSize is a field, so it adds to the value from any earlier click.
                    selectedSize += cacheInfo.getSize();
                    break;
                case JunkItem.APP_JUNK:
                    Rule rule = (Rule) item;
                    selectedSize += rule.getSize();
                    break;
                case JunkItem.USELESS_LOG:
                    LogsInfo logsInfo = (LogsInfo) item;
                    selectedSize += logsInfo.getSize();
                    break;
            }
            hasJunkSelect = true;
        }

        // With nothing checked, no screen opens, nothing is deleted and this screen stays open.
        if (hasJunkSelect) {
            // The result screen shows the selected size from the scan and is opened before any
            // deletion starts.
            Intent intent = new Intent(JunkCleanActivity.this, CompleteActivity.class);
            // Example: with a 10 MB cache and a 5 MB log checked on a first click, selectedSize is
            // 15 MB and its formatted text is sent as result_value.
            intent.putExtra("type", 2);
            intent.putExtra("result_value", FileUtils.formatSize(this, selectedSize));
            startActivity(intent);
            // Delete the selected junk in the background
            runInBackground(() -> {
                for (JunkItem item : items) {
                    switch (item.getType()) {
                        case JunkItem.SYSTEM_CACHE:
                            AppCacheInfo cacheInfo = (AppCacheInfo) item;
                            File cache = new File(cacheInfo.getPath());
                            // A cache item deletes the single path its AppCacheInfo reports.
                            FileUtils.deleteFile(cache);
                            break;
                        case JunkItem.APP_JUNK:
                            Rule rule = (Rule) item;
                            // A rule deletes its whole absolute directory.
                            FileUtils.deleteFile(new File(rule.getAbsoluteDir()));
                            break;
                        case JunkItem.USELESS_LOG:
                            LogsInfo logsInfo = (LogsInfo) item;
                            for (String path : logsInfo.getLogFileList()) {
                                File file = new File(path);
                                FileUtils.deleteFile(file);
                                // Only log and other-junk deletions notify the media store; cache
                                // and rule deletions do not.
                                FileUtils.notifyFileChanged(JunkCleanActivity.this, file);
                            }
                            break;
                        case JunkItem.EMPTY_DIRECTORY:
                            OtherJunk me = (OtherJunk) item;
                            // Every path in the item's location list is deleted and then passed to
                            // notifyFileChanged.
                            for (String path : me.getLocation()) {
                                File file = new File(path);
                                FileUtils.deleteFile(file);
                                FileUtils.notifyFileChanged(JunkCleanActivity.this, file);
                            }
                            break;
                    }
                }
            });
            // The screen closes right after the deletion is handed to the background, without
            // waiting for it.
            finish();
        }
    }
}
