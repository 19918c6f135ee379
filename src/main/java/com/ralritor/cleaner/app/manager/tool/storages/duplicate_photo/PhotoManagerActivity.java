/*
 * Each onStart starts two background jobs. The first runs on the io thread and sums the screenshot
 * file sizes, the first five app cache entries and all photos in similar groups. It emits a step
 * number after each sum, so the main thread updates that label and the running total, and then it
 * previews up to two similar groups. The second job queries JPEG and PNG images from the media
 * store and hands them to the blurry detector, whose callbacks add the reported photo sizes into
 * the blurry label. Row taps open the matching list screens, and onStop detaches the blurry
 * listener.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralritor.base.similarphotos.entry.Group;
import co.ralritor.base.similarphotos.entry.Photo;
import co.ralritor.base.utils.junk.AppCacheInfo;

import com.alibaba.fastjson.JSON;
import com.ralritor.analytics.EventNames;
import com.ralritor.blurry.BlurDetector;
import com.ralritor.scanner.CacheScanner;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.blurry.BitmapBO;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.blurry.BlurryPhotosActivity;
import com.ralritor.files.FileUtils;
import com.ralritor.image.ImageLoader;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.ralritor.similar.PhotoScanConfig;
import com.ralritor.similar.SimilarPhotoGrouper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo overview screen: screenshot, cache, similar and blurry photo sizes, a running total, and
 * links to each list.
 */
public class PhotoManagerActivity extends ToolbarBaseActivity {

  /**
   * Media store URI for images on shared external storage, queried by queryImagePhotos.
   */
  public static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

  @BindView(R.id.textViewCachePhotosSize) public TextView textViewCachePhotosSize;
  @BindView(R.id.textViewScreenshotsSize) public TextView textViewScreenshotsSize;
  @BindView(R.id.textViewSimilarPhotosSize) public TextView textViewSimilarPhotosSize;
  @BindView(R.id.textViewBlurrySize) public TextView textViewBlurrySize;

  @BindView(R.id.linearLayoutSimilarPhotos) public LinearLayout layoutSimilarPhotos;

  @BindView(R.id.imageViewSimilarPhoto1) public ImageView imageViewSimilarPhoto1;
  @BindView(R.id.imageViewSimilarPhoto2) public ImageView imageViewSimilarPhoto2;
  @BindView(R.id.imageViewSimilarPhoto3) public ImageView imageViewSimilarPhoto3;
  @BindView(R.id.imageViewSimilarPhoto4) public ImageView imageViewSimilarPhoto4;

  @BindView(R.id.textViewPhotosTotal) public TextView textViewTotal;

  /**
   * totalSize sums the screenshot, cache and similar sizes only. blurrySize is shown separately.
   */
  public long screenshotsSize;
  public long cacheSize;
  public long similarPhotosSize;
  public long totalSize;
  /**
   * Written on the io thread during calcSimilarSizes. Read on the main thread after step 2 and in
   * clickDup.
   */
  public List<Group> similarGroups;
  /**
   * Gates clickDup. It is set on the main thread after step 2 has stored the groups.
   */
  public boolean similarReady;
  /**
   * Reset at each startBlurryScan and increased by each blur result.
   */
  public long blurrySize;

  /**
   * Filled on the io thread by loadBlurryPhotos and handed to startBlurryScan on the main thread.
   */
  public ArrayList<BitmapBO> blurryPhotos;

  /**
   * Both are set in startBlurryScan. onStop uses them to detach the listener.
   */
  public BlurDetector.BlurListener blurryCallback;
  public BlurDetector blurryDetector;

  /**
   * Runs on the io thread inside calcSimilarSizes. It adds to totalSize and does not reset it.
   */
  private void calcCacheSize() {
    // Reset because each run recomputes the value from scratch.
    cacheSize = 0;
    List<AppCacheInfo> list = CacheScanner.scanAppCache(this);
    // Only the first five cache entries are counted, as in the cache photo list.
    int count = Math.min(5, list.size());

    for (int i = 0; i < count; i++) {
      AppCacheInfo m = list.get(i);
      long size = FileUtils.getFileSize(m.getPath());
      cacheSize += size;
    }

    totalSize += cacheSize;
  }

  /**
   * Runs on the io thread. It adds to totalSize, which calcSimilarSizes resets beforehand.
   */
  private void calcScreenshotsSize() {
    screenshotsSize = 0;
    List<String> images = FileUtils.getScreenshotPaths(this);
    for (String path : images) {
      long size = FileUtils.getFileSize(path);
      screenshotsSize += size;
    }

    totalSize += screenshotsSize;
  }

  /**
   * The media query runs on the io thread and the blurry scan starts on the main thread. An error
   * in the query ends the chain with no screen update.
   */
  private void loadBlurryPhotos() {
    // The subscription is kept in compositeDisposable, which the base activity holds.
    compositeDisposable.add(Observable.create((ObservableEmitter<Object> emitter) -> {
      blurryPhotos = queryImagePhotos(PhotoManagerActivity.this);
      // The emitted 0 only signals that the query finished. The result travels through
      // blurryPhotos.
      emitter.onNext(0);
      emitter.onComplete();
    }).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(o -> {
        startBlurryScan(blurryPhotos);
      }, throwable -> {
      }));
  }

  /**
   * totalSize is reset here because the steps below only add to it. Each emission follows its
   * addition, so the total grows step by step. Example: 30 MB of screenshots, 5 MB of cache and
   * 100 MB of similar photos show 30, 35, then 135 MB.
   */
  private void calcSimilarSizes() {
    totalSize = 0;

    // Emits 0, 1 and 2 once the screenshot, cache and similar photo sizes are known.
    disposable = Observable.create((ObservableEmitter<Integer> emitter) -> {
      calcScreenshotsSize();
      emitter.onNext(0);

      calcCacheSize();
      emitter.onNext(1);

      similarPhotosSize = 0;
      PhotoScanConfig scanConfig = PhotoScanConfig.create(PhotoManagerActivity.this);
      similarGroups = SimilarPhotoGrouper.group(this, scanConfig);
      // Every photo in every group counts. Example: groups of three and two photos add all five
      // sizes.
      for (Group group : similarGroups) {
        List<Photo> photos = group.getPhotoList();

        for (Photo photo : photos) {
          similarPhotosSize += photo.getSize();
        }
      }

      totalSize += similarPhotosSize;
      emitter.onNext(2);

      emitter.onComplete();
    }).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(integer -> {
        // Each case shows one size and then the total. The total already includes that step,
        // because the io thread adds to totalSize before emitting.
        switch (integer) {
          case 0:
            textViewScreenshotsSize.setText(FileUtils.formatSize(PhotoManagerActivity.this, screenshotsSize));
            updateTotalSize();
            break;
          case 1:
            textViewCachePhotosSize.setText(FileUtils.formatSize(PhotoManagerActivity.this, cacheSize));
            updateTotalSize();
            break;
          case 2:
            textViewSimilarPhotosSize.setText(FileUtils.formatSize(PhotoManagerActivity.this, similarPhotosSize));
            updateTotalSize();

            // Set only after the groups are loaded, so clickDup ignores taps until then.
            similarReady = true;

            showSimilarPhotos();
            break;
        }
      }, throwable -> {
      });
  }

  /**
   * Previews the first two photos of the first group, and of the second group if there is one.
   * Each shown group must hold at least two photos.
   */
  private void showSimilarPhotos() {
    // With no groups the preview row is hidden, so it shows only when at least one group exists.
    if (similarGroups.size() > 0) {
      Group group = similarGroups.get(0);
      List<Photo> photoList = group.getPhotoList();

      ImageLoader.with(this)
        .load(photoList.get(0).getPath())
        .into(imageViewSimilarPhoto1);

      ImageLoader.with(this)
        .load(photoList.get(1).getPath())
        .into(imageViewSimilarPhoto2);

      // The second pair of previews is filled only when a second group exists. Otherwise image
      // views 3 and 4 keep whatever they held.
      if (similarGroups.size() > 1) {
        group = similarGroups.get(1);
        photoList = group.getPhotoList();

        ImageLoader.with(this)
          .load(photoList.get(0).getPath())
          .into(imageViewSimilarPhoto3);
        ImageLoader.with(this)
          .load(photoList.get(1).getPath())
          .into(imageViewSimilarPhoto4);
      }

      layoutSimilarPhotos.setVisibility(View.VISIBLE);
    } else {
      layoutSimilarPhotos.setVisibility(View.GONE);
    }
  }

  private void updateTotalSize() {
    // Reads totalSize on the main thread, so it shows whatever the io thread had added by the last
    // emission.
    textViewTotal.setText(FileUtils.formatSize(this, totalSize));
  }

  @OnClick(R.id.layoutCachePhotos)
  public void clickCache() {
    // The log call follows startActivity and runs on every tap.
    startActivity(new Intent(this, CachePhotosActivity.class));

    EventNames.logEventWithLabel(EventNames.PHOTO_MANAGER_NAME, EventNames.ENTER_NAME, EventNames.CACHE_PHOTOS_LABEL);
  }

  @OnClick(R.id.layoutScreenshots)
  public void clickScreenshots() {
    // Opens the screenshot list with no extras. The log call follows the start.
    startActivity(new Intent(this, ScreenshotsActivity.class));

    EventNames.logEventWithLabel(EventNames.PHOTO_MANAGER_NAME, EventNames.ENTER_NAME, EventNames.SCREENSHOTS_LABEL);
  }

  @OnClick(R.id.layoutSimilarPhotos)
  public void clickDup() {
    EventNames.logEventWithLabel(EventNames.PHOTO_MANAGER_NAME, EventNames.ENTER_NAME, EventNames.SIMILAR_PHOTOS_LABEL);

    // Taps before the scan finishes, or with no groups found, open nothing. The groups go to the
    // next screen as a JSON string extra.
    if (similarReady) {
      if (similarGroups.size() > 0) {
        Intent intent = new Intent(this, SimilarPhotosActivity.class);
        // fastjson serializes the whole group list, photos included, into a string stored under
        // the SIMILAR_PHOTOS key.
        String jsonGroups = JSON.toJSONString(similarGroups);
        intent.putExtra("SIMILAR_PHOTOS", jsonGroups);
        startActivity(intent);
      }
    }
  }

  @OnClick(R.id.layoutBlurryPhotos)
  public void clickBlurry() {
    // Unlike the other rows, this tap logs no event and passes no data to the next screen.
    startActivity(new Intent(this, BlurryPhotosActivity.class));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_dgtrwg;
  }

  @Override
  public boolean isHomeAsUpEnabled() {
    return true;
  }

  @Override
  public boolean hasToolbar() {
    return true;
  }

  @Override
  public void onStart() {
    super.onStart();


    // Runs on every onStart, so sizes are recomputed after returning from a sub-list.
    calcSimilarSizes();
    // Both jobs start together and update different labels, so neither waits for the other.
    loadBlurryPhotos();
  }

  @Override
  public void onStop() {
    super.onStop();

    // A non-null callback means blurryDetector was already assigned in startBlurryScan. Removing
    // the callback stops results from updating this screen while it is stopped.
    if (blurryCallback != null) {
      blurryDetector.removeListener(blurryCallback);
    }
  }

  /**
   * Returns JPEG and PNG images ordered by DATE_TAKEN ascending. Rows with no path, or whose file
   * no longer exists, are skipped. Returns null when the query yields no cursor.
   */
  private ArrayList<BitmapBO> queryImagePhotos(Context context) {
    // Collects one BitmapBO per usable row, and each starts unchecked.
    ArrayList<BitmapBO> mPhotoList = new ArrayList<>();
    ContentResolver contentResolver = context.getContentResolver();
    String selection;
    String[] selectionAgs;
    // Matches rows whose MIME type equals either argument. Each ? is filled in order from
    // selectionAgs.
    selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
    // Column names for path, size and id, read by index 0, 1 and 2 below.
    String[] IMAGE_KEY = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media._ID};

    selectionAgs = new String[]{"image/jpeg", "image/png"};

    // A null projection returns all columns, so column indexes are looked up by name.
    Cursor cursor = contentResolver.query(IMAGES_URI, null,
      selection, selectionAgs, MediaStore.Images.Media.DATE_TAKEN);

    if (cursor == null) {
      return null;
    }

    while (cursor.moveToNext()) {
      // path comes from the DATA column, and rows with a null path are skipped.
      String path = cursor.getString(cursor.getColumnIndex(IMAGE_KEY[0]));
      if (path == null) {
        continue;
      }
      File file = new File(path);
      // The media store can list files that are already gone, so those rows are skipped.
      if (!file.exists()) {
        continue;
      }
      // Size is read with getInt and widened to long.
      long size = cursor.getInt(cursor.getColumnIndex(IMAGE_KEY[1]));
      long id = cursor.getLong(cursor.getColumnIndex(IMAGE_KEY[2]));

      if (path != null) {
        BitmapBO photo = new BitmapBO();
        photo.setSize(size);
        photo.setPath(path);
        photo.setId(id);
        photo.setChecked(false);
        mPhotoList.add(photo);
      }
    }

    // Closed only after the loop. The early return above has no cursor to close.
    cursor.close();
    return mPhotoList;
  }

  private void startBlurryScan(final ArrayList<BitmapBO> photoList) {
    // The detector is looked up again on each scan and stored for onStop.
    blurryDetector = BlurDetector.getInstance(this);
    // Reset so a new scan does not add to the previous scan's total.
    blurrySize = 0;
    // The total count is set and the listener added before detect, so no result arrives before the
    // listener is in place.
    blurryDetector.setPendingCount(photoList.size());
    blurryCallback = new BlurDetector.BlurListener() {
      @Override
      public void onBlurComputed(BitmapBO bitmapBo, double score) {
        // Prints each photo's path and score to standard output.
        System.out.println(bitmapBo.getPath()+"======"+score);

        // Adds up the bytes of every reported photo and shows the sum in MB to two decimals.
        // Example: 3,145,728 bytes shows "3.00M".
        blurrySize += bitmapBo.getSize();
        // Float division turns the byte count into MB before formatting.
        float blurrySizeM = blurrySize / 1024.0f / 1024.0f;
        DecimalFormat fnum = new DecimalFormat("0.00");
        String s = fnum.format(blurrySizeM);
        textViewBlurrySize.setText(s + "M");
      }

      @Override
      public void onFinished() {

      }

      @Override
      public void onRemoved(String path) {

      }

    };
    blurryDetector.addListener(blurryCallback);
    // The list passed to scan is the same one whose size was given to setPendingCount.
    blurryDetector.scan(photoList);
  }
}
