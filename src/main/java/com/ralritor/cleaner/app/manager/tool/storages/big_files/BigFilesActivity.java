/*
 * Computes storage usage for the overview screen and sends taps to the category lists or the app
 * manager. initView reads total space and decides whether the heavy-apps card is shown. Each
 * onResume zeroes the size fields and starts two background loads on io threads. One sums the
 * video, picture, audio and document file sizes; the other loads installed apps, sorts them by
 * size and sums them. Both add into categorizedSize under a lock and then call refreshSizeLabels
 * on the main thread, so the labels show a partial total until both have finished.
 */
package com.ralritor.cleaner.app.manager.tool.storages.big_files;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralritor.base.utils.packages.AppInfo;

import com.ralritor.analytics.EventTracker;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.cleaner.app.manager.tool.storages.packages.AppManagerActivity;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.ralritor.files.FileUtils;
import com.ralritor.files.StorageFileItem;
import com.ralritor.storage.StorageStats;
import com.ralritor.util.CommonUtils;
import com.ralritor.util.UsageAccessUtils;

import java.util.Collections;
import java.util.List;

import net.qiujuer.genius.ui.widget.Loading;

/**
 * Storage overview: total and free space, sizes of four file categories and of installed apps, and
 * entry points to each category list.
 */
public class BigFilesActivity extends ToolbarBaseActivity {

    @BindView(R.id.text_total)
    public TextView textViewTotal;
    @BindView(R.id.text_free)
    public TextView textViewFree;
    @BindView(R.id.loading_used)
    public Loading loadingUsed;
    @BindView(R.id.text_big_size)
    public TextView textViewBigSize;
    @BindView(R.id.text_others)
    public TextView textViewOthers;
    @BindView(R.id.loading_big)
    public Loading loadingBig;
    @BindView(R.id.layout_heavy_apps)
    public View viewHeavyApps;
    @BindView(R.id.text_video_size)
    public TextView textViewVideoSize;
    @BindView(R.id.text_picture_size)
    public TextView textViewPictureSize;
    @BindView(R.id.text_audio_size)
    public TextView textViewAudioSize;
    @BindView(R.id.text_doc_size)
    public TextView textViewDocSize;
    @BindView(R.id.text_heavy_apps_size)
    public TextView textViewHeavyAppsSize;
    @BindView(R.id.text_heaviest_app)
    public TextView textViewHeaviestApp;
    @BindView(R.id.linear_heavy_apps_icons)
    public LinearLayout linearLayoutHeavyAppsIcons;
    /**
     * All sizes are in bytes; usedSize is derived as totalSize minus freeSize in loadStorageSizes.
     */
    public long totalSize;
    public long usedSize;
    public long freeSize;
    /**
     * Sum of the four file categories plus all installed app sizes; reset in onResume and filled
     * by both loads.
     */
    public long categorizedSize;
    /**
     * The category totals are written on an io thread and read in the main-thread callback after
     * onNext.
     */
    public long videoSize = 0;
    public long pictureSize = 0;
    public long audioSize = 0;
    public long documentSize = 0;
    /**
     * Set only on Android O and later; stays false below O.
     */
    public boolean hasUsageAccess = false;
    /**
     * Sorted largest first by loadHeavyApps; the main-thread callback reads at most its first five
     * entries.
     */
    public List<AppInfo> heavyApps;

    /**
     * Filled by loadStorageSizes on each resume; this screen uses only their sizes.
     */
    public List<StorageFileItem> videoFiles;
    public List<StorageFileItem> pictureFiles;
    public List<StorageFileItem> audioFiles;
    public List<StorageFileItem> documentFiles;

    @Override
    public void initView() {
        super.initView();

        // Total space is read once per creation; free space is re-read on every onResume.
        totalSize = StorageStats.getTotalBytes();

        // From Android O the heavy-apps card is shown only with usage access; below O it is always
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // hasUsageAccess is read only here, so access granted later takes effect only when the
            // activity is created again.
            hasUsageAccess = UsageAccessUtils.hasUsageAccess(this);
            if (hasUsageAccess) {
                viewHeavyApps.setVisibility(View.VISIBLE);
            } else {
                viewHeavyApps.setVisibility(View.GONE);
            }
        } else {
            viewHeavyApps.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Runs on first show and on every return, so sizes are recalculated after work done in the
        // category lists or the app manager.
        super.onResume();

        // Sizes are zeroed before both loads so returning to the screen does not add onto the
        // previous totals.
        categorizedSize = 0;
        videoSize = 0;
        pictureSize = 0;
        audioSize = 0;
        documentSize = 0;

        // The two loads run in parallel, so either may finish first and call refreshSizeLabels.
        loadStorageSizes();
        loadHeavyApps();
    }

    /**
     * Free space is re-read on every call, so usedSize reflects files deleted in the list screens.
     * The file totals are then summed off the main thread.
     */
    private void loadStorageSizes() {
        // 计算需要展示的数字
        freeSize = StorageStats.getFreeBytes();
        // Example: total 64 GB and free 20 GB give used 44 GB and a used bar of 0.6875.
        usedSize = totalSize - freeSize;

        // 显示在界面上
        textViewTotal.setText(getString(R.string.big_file_total, FileUtils.formatSize(this, totalSize)));
        textViewFree.setText(getString(R.string.big_file_free, FileUtils.formatSize(this, freeSize)));
        // Float division; a totalSize of 0 gives NaN or infinity here.
        loadingUsed.setProgress((usedSize / (float) totalSize));
        // The file scan runs inside the emitter; the views are updated only in the onNext
        // callback.
        compositeDisposable.add(Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // Each list is fetched again from FileUtils on every resume rather than reused.
            videoFiles = FileUtils.getVideoFiles(this);
            pictureFiles = FileUtils.getPictureFiles(this);
            audioFiles = FileUtils.getAudioFiles(this);
            documentFiles = FileUtils.getDocumentFiles(this);
            for (StorageFileItem file : videoFiles) {
                videoSize += file.getSize();
            }
            for (StorageFileItem file : pictureFiles) {
                pictureSize += file.getSize();
            }
            for (StorageFileItem file : audioFiles) {
                audioSize += file.getSize();
            }
            for (StorageFileItem file : documentFiles) {
                documentSize += file.getSize();
            }
            // categorizedSize is shared with loadHeavyApps, which adds app sizes to the same
            // field. Each load redraws the labels with the total accumulated so far.
            synchronized (this) {
                categorizedSize += videoSize + pictureSize + audioSize + documentSize;
            }
            // The emitted 0 only signals that the sums are ready; the callback reads the size
            // fields instead.
            emitter.onNext(0);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // Unlike the shared total, these four labels use this load's own sums, which are
            // complete when the callback runs.
            textViewVideoSize.setText(FileUtils.formatSize(this, videoSize));
            textViewPictureSize.setText(FileUtils.formatSize(this, pictureSize));
            textViewAudioSize.setText(FileUtils.formatSize(this, audioSize));
            textViewDocSize.setText(FileUtils.formatSize(this, documentSize));

            // 管理大文件
            refreshSizeLabels();
        }));
    }

    /**
     * Called when either load finishes. Example: used 44 GB and categorized 30 GB give others 14
     * GB and a bar of 30/64.
     */
    private void refreshSizeLabels() {
        textViewBigSize.setText(FileUtils.formatSize(this, categorizedSize));
        // Others is used space minus categorized space. App sizes are part of categorizedSize, so
        // installed apps are not counted under others.
        textViewOthers.setText(getString(R.string.big_file_others, FileUtils.formatSize(this, usedSize - categorizedSize)));
        loadingBig.setProgress((categorizedSize / (float) totalSize));
    }

    private void loadHeavyApps() {
        compositeDisposable.add(Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // 计算大软件
            heavyApps = InstalledAppsLoader.load(this, false);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // On O and later, a size of zero on the first app is taken to mean sizes are not
                // cached. Every app's size is then loaded one by one.
                if (heavyApps != null && heavyApps.size() > 0 && heavyApps.get(0).getAppSize() == 0) {
                    // no cached
                    for (AppInfo app : heavyApps) {
                        InstalledAppsLoader.loadAppSize(this, app);
                    }
                }
            }

            // Sorted largest first, so index 0 is the heaviest app and the first five supply the
            // icons.
            Collections.sort(heavyApps, (lhs, rhs) -> Long.compare(rhs.getAppSize(), lhs.getAppSize()));

            // The sum uses the sizes after any reload above, so apps whose sizes were not cached
            // are counted once loaded.
            long appsSize = 0;
            for (AppInfo info : heavyApps) {
                appsSize += info.getAppSize();
            }

            // Both io threads may reach this point at the same time; the activity's monitor keeps
            // the two += updates from overwriting each other.
            synchronized (this) {
                categorizedSize += appsSize;
            }

            // The formatted total travels through onNext and is cast back to a String in the
            // callback.
            emitter.onNext(FileUtils.formatSize(this, appsSize));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // 管理大文件
            refreshSizeLabels();

            // 展示大应用
            textViewHeavyAppsSize.setText((String) o);
            // At most five icons are shown. With no apps, the heaviest-app text keeps whatever it
            // showed before.
            int maxSize = Math.min(5, heavyApps.size());
            // With at least one app, index 0 is the heaviest after the descending sort and is
            // shown with its formatted size.
            if (maxSize > 0) {
                textViewHeaviestApp.setText(getString(R.string.heaviest_app, heavyApps.get(0).getAppName(), FileUtils.formatSize(this, heavyApps.get(0).getAppSize())));
            }
            // Old icons are removed first because this runs on every onResume.
            linearLayoutHeavyAppsIcons.removeAllViews();
            for (int i = 0; i < maxSize; i++) {
                // A new ImageView is created for each icon, and FIT_XY stretches the icon to fill
                // its box.
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setPadding(0, 0, CommonUtils.dpToPx(this, 16), 0);
                imageView.setImageDrawable(heavyApps.get(i).getIcon());
                // Each icon box is 46 x 30 dp including 16 dp of right padding, which leaves 30 x
                // 30 dp for the FIT_XY image.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.dpToPx(this, 46), CommonUtils.dpToPx(this, 30));
                linearLayoutHeavyAppsIcons.addView(imageView, layoutParams);
            }
        }));
    }

    @OnClick(R.id.layout_heavy_apps)
    public void clickHeavyApps() {
        EventTracker.recordPageEnter(EventTracker.ENTER_MANAGER_APPS);
        Intent intent = new Intent(this, AppManagerActivity.class);
        // SIZE_DEFAULT is passed as true; AppManagerActivity decides what it does.
        intent.putExtra("SIZE_DEFAULT", true);
        startActivity(intent);
    }

    @OnClick(R.id.layout_audio)
    public void clickAudio() {
        EventTracker.recordPageEnter(EventTracker.ENTER_FILES_AUDIO);
        Intent intent = new Intent(this, BigFileListActivity.class);
        // These codes must match BigFileListActivity's switch: 1 video, 2 picture, 3 audio, 4 document.
        intent.putExtra(BigFileListActivity.EXTRA_FILE_TYPE, 3);
        startActivity(intent);
    }

    @OnClick(R.id.layout_picture)
    public void clickPicture() {
        // The category taps all follow one pattern: record the enter event, then open
        // BigFileListActivity with that category's code.
        EventTracker.recordPageEnter(EventTracker.ENTER_FILES_PICTURE);
        Intent intent = new Intent(this, BigFileListActivity.class);
        intent.putExtra(BigFileListActivity.EXTRA_FILE_TYPE, 2);
        startActivity(intent);
    }

    @OnClick(R.id.layout_video)
    public void clickVideo() {
        EventTracker.recordPageEnter(EventTracker.ENTER_FILES_VIDEO);
        Intent intent = new Intent(this, BigFileListActivity.class);
        intent.putExtra(BigFileListActivity.EXTRA_FILE_TYPE, 1);
        startActivity(intent);
    }

    @OnClick(R.id.layout_document)
    public void clickDocuments() {
        EventTracker.recordPageEnter(EventTracker.ENTER_FILES_DOCUMENT);
        Intent intent = new Intent(this, BigFileListActivity.class);
        intent.putExtra(BigFileListActivity.EXTRA_FILE_TYPE, 4);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_files;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }
}
