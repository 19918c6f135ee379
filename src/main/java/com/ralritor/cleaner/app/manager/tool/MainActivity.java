/*
 * Runs the home screen: it fills the storage summary, starts the swipe overlay service when
 * overlay permission is present, and copies installed package names into local databases on a
 * background thread. Each home tile and drawer item logs analytics and opens a feature screen.
 * Storage tools go through PermissionRequester first, and app lock first needs usage access, which
 * is re-checked in onActivityResult. MMKV flags such as "swipe_toogle", "FIRST_START" and
 * "first_click_clean" persist state across launches. EventBus start and stop events flip the swipe
 * flag and start or stop SwipeService.
 */
package com.ralritor.cleaner.app.manager.tool;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralritor.base.db.ignore_package.IgnorePackageDatabase;
import co.ralritor.base.utils.packages.AppInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.belnerix.service.SwipeService;
import com.ralritor.dialog.DialogUtils;
import com.ralritor.util.UsageAccessUtils;
import com.ralritor.analytics.EventNames;
import com.ralritor.analytics.EventTracker;
import androidx.annotation.NonNull;
import com.ralritor.hiddennotifications.HiddenNotificationDao;
import com.ralritor.hiddennotification.HiddenNotificationDbProvider;
import com.ralritor.hiddennotifications.AppItem;
import com.ralritor.core.AppListDao;
import com.ralritor.applock.LockService;
import com.ralritor.applock.lock.CreatePatternActivity;
import com.ralritor.applock.lock.ConfirmPatternActivity;
import com.ralritor.data.LockedPackage;
import com.ralritor.campaign.AnalyticsHelper;
import com.ralritor.cleaner.app.manager.tool.about.AboutActivity;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseWithPermissionActivity;
import com.ralritor.cleaner.app.manager.tool.boost.BoostActivity;
import com.ralritor.cleaner.app.manager.tool.clean.adapter.expandable.JunkCleanActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationPermissionActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.activity.NotificationListActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.battery.BatterySaverActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.clipboard.ClipboardActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.cooler.CpuCoolerActivity;
import com.ralritor.cleaner.app.manager.tool.hot_tools.game.GameBoosterActivity;
import com.ralritor.cleaner.app.manager.tool.settings.SettingsActivity;
import com.ralritor.cleaner.app.manager.tool.settings.RatePromptActivity;
import com.ralritor.cleaner.app.manager.tool.storages.big_files.BigFilesActivity;
import com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.PhotoManagerActivity;
import com.ralritor.cleaner.app.manager.tool.storages.packages.AppManagerActivity;
import androidx.core.content.ContextCompat;
import com.ralritor.ads.AppSettings;
import com.ralritor.db.SettingsHelper;
import com.ralritor.device.DeviceChecker;
import androidx.appcompat.app.ActionBarDrawerToggle;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.ralritor.events.SwipeStartEvent;
import com.ralritor.events.SwipeStopEvent;
import io.reactivex.functions.Consumer;
import com.ralritor.ignorepackage.IgnoreDbProvider;
import com.ralritor.ignorepackages.IgnoreEntry;
import android.annotation.SuppressLint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.ralritor.navigation.HiddenNotificationNotifier;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.permissions.PermissionRequester;
import com.ralritor.popup.GuidePopup;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import com.ralritor.storage.StorageStats;
import com.ralritor.swipeguide.SwipeGuideDialog;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Parameterized with HiddenNotificationDao and registered as the drawer's menu listener in
 * initView, so drawer taps arrive in onNavigationItemSelected.
 */
public class MainActivity extends ToolbarBaseWithPermissionActivity<HiddenNotificationDao>
    implements NavigationView.OnNavigationItemSelectedListener {

  @BindView(R.id.drawer_layout)
  public DrawerLayout drawer;

  @BindView(R.id.nav_view)
  public NavigationView navigationView;

  /**
   * Played once in initView; tapping it runs clickQuickClean.
   */
  @BindView(R.id.icon_circle_progress)
  public LottieAnimationView lottieAnimationView;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  /**
   * Receives the used-space line from updateStorageInfo.
   */
  @BindView(R.id.text_view_storage_info)
  public TextView textViewStorageInfo;

  /**
   * Receives the total-space line from updateStorageInfo.
   */
  @BindView(R.id.text_view_storage_info_all)
  public TextView textViewStorageInfoAll;

  public List<AppItem> appItems;

  /**
   * Set only when a bind through mSwipeConnection connects, so it is null until then; onPause
   * checks for null before calling it.
   */
  public SwipeService mSwipeService;

  /**
   * Created in initView; every permission request below, including the one made on each onStart,
   * goes through this instance.
   */
  public PermissionRequester rxPermissions;

  /**
   * Kept in a field so the popup's own button listeners can dismiss it.
   */
  public GuidePopup mGuidePopup;

  public ServiceConnection mSwipeConnection = new ServiceConnection() {

    public void onServiceConnected(ComponentName className, IBinder iBinder) {
      // The cast holds only for an in-process local binder; the binder must be a
      // SwipeService.LocalBinder.
      mSwipeService = ((SwipeService.LocalBinder) iBinder).getService();
    }

    public void onServiceDisconnected(ComponentName arg0) {
    }
  };

  /**
   * 发送邮件反馈
   */
  private void sendFeedback() {
    // Both analytics calls run before the mail intent is built, so the feedback entry is logged
    // even when no mail app exists.
    EventTracker.recordPageOpen(EventTracker.ENTER_FEEDBACK);
    EventNames.logEventWithLabel(
        EventNames.HOME_NAME,
        EventNames.ENTER_NAME,
        EventNames.FEEDBACK_LABEL
    );
    // A bare "mailto:" URI with ACTION_SENDTO sends the intent only to email apps and leaves the
    // recipient empty for the user to fill.
    Uri uri = Uri.parse("mailto:");
    final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");

    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Thrown when no installed app handles ACTION_SENDTO for mailto, so a toast replaces the
      // crash.
      Toast.makeText(this, getString(R.string.o_no_account_email_found), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * 启动app lock
   */
  private void openAppLock() {
    // LockService is started only when app_lock_state is stored as true. The activity below opens in
    // both cases.
    if (AppSettings.getInstance().getBoolean("app_lock_state", false)) {
      // ContextCompat calls startForegroundService on Android O and later and plain startService
      // before that.
      ContextCompat.startForegroundService(this, new Intent(this, LockService.class));
    }
    // "is_lock" defaults to true, which opens CreatePatternActivity with TYPE 0. Otherwise ConfirmPatternActivity opens
    // with this app's own package name as the lock target.
    if (AppSettings.getInstance().getBoolean("is_lock", true)) {
      Intent intent = new Intent(this, CreatePatternActivity.class);
      intent.putExtra("TYPE", 0);
      startActivity(intent);
      // Swaps the default activity transition for a fade; the same fade is applied in the other
      // branch.
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    } else {
      Intent intent = new Intent(this, ConfirmPatternActivity.class);
      intent.putExtra("lock_package_name", "com.ralritor.cleaner.app.manager.tool");
      intent.putExtra("lock_from", "lock_from_lock_main_activity");
      startActivity(intent);
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
  }

  /**
   * Called only from the storage-permission grant path in clickManageApps; the two openers below
   * follow the same pattern.
   */
  private void openManageApps() {
    Intent intent = new Intent(MainActivity.this, AppManagerActivity.class);
    startActivity(intent);
  }

  private void openBigFiles() {
    Intent intent = new Intent(MainActivity.this, BigFilesActivity.class);
    startActivity(intent);
  }

  private void openDuplicatePhotos() {
    Intent intent = new Intent(MainActivity.this, PhotoManagerActivity.class);
    startActivity(intent);
  }

  /**
   * "first_click_clean" defaults to true, so the first call on a fresh install sends the event and
   * stores false; every later call does nothing. Boost, junk and quick clean all share this one
   * flag.
   */
  private void markFirstClean() {
    if (MMKV.defaultMMKV().decodeBool("first_click_clean", true)) {
      EventTracker.sendEvent("first_click_clean");
      MMKV.defaultMMKV().encode("first_click_clean", false);
    }
  }

  /**
   * 预先读取数据库内事先存储好的app信息
   */
  private void loadAppItems() {
    compositeDisposable.add(
        Observable.create(
            new ObservableOnSubscribe<Object>() {
              @Override
              public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                database = HiddenNotificationDbProvider.getInstance().getDatabase(getApplicationContext());
                appItems = database.getDao().getAll();
                Collections.reverse(appItems);
                emitter.onNext(0);
                emitter.onComplete();
              }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Object>() {
              @Override
              public void accept(@NonNull Object s) throws Exception {
                HiddenNotificationNotifier.getInstance().update(MainActivity.this, appItems);
              }
            }));
  }

  /**
   * The key defaults to false, so the guide appears on every onStart until the user confirms.
   * Cancel stores nothing, so a cancelled guide returns on the next start.
   */
  private void showSwipeGuide() {
    if (!MMKV.defaultMMKV().decodeBool("SHOW_QUICK_SWIPE_GUIDE", false)) {
      final SwipeGuideDialog dialog = new SwipeGuideDialog();
      dialog.setCallback(new SwipeGuideDialog.GuideCallback() {
        @Override
        public void onConfirm() {
          // Stored before the permission check, so confirming ends the guide even if overlay
          // permission is never granted.
          MMKV.defaultMMKV().encode("SHOW_QUICK_SWIPE_GUIDE", true);
          // Without overlay permission a second popup asks for it; with permission only the got-it
          // event is sent.
          if (!hasOverlayPermission()) {
            mGuidePopup = new GuidePopup(dialog.getContext());
            mGuidePopup
                .setTitle(getString(R.string.swipe_popup_title))
                .setSubtitle(getString(R.string.swipe_popup_subtitle))
                .setPositiveText(getString(R.string.swipe_popup_turn_on))
                .setNegativeText(getString(R.string.clean_notify_max_close))
                .setPositiveListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    mGuidePopup.dismiss();
                    // The result comes back in onActivityResult under overlayRequestCode, which
                    // starts the swipe service once permission is present.
                    requestOverlayPermission();
                    EventTracker.sendEvent("quick_swipe_pop_start");
                  }
                })
                .setNegativeListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    mGuidePopup.dismiss();
                  }
                })
                .show();
            EventTracker.sendEvent("quick_swipe_pop");
          }
          EventTracker.sendEvent("quick_swipe_got_it");
        }

        @Override
        public void onCancel() {
        }
      });
      // The page event with way "Auto" is sent each time the dialog is shown.
      dialog.show(getSupportFragmentManager(), "swipe guide");
      HashMap<String, Object> params = new HashMap<>();
      params.put("way", "Auto");
      EventTracker.sendEventWithParams("quick_swipe_page", params);
    }
  }

  /**
   * 启动swipe service
   */
  private void startSwipeService() {
    // "swipe_toogle" defaults to true; writing true back stores that default on the first run. A
    // stored false, set by stopSwipe, blocks the start until a SwipeStartEvent sets it true again.
    if (MMKV.defaultMMKV().decodeBool("swipe_toogle", true)) {
      MMKV.defaultMMKV().encode("swipe_toogle", true);
      // If the service is already running, neither start nor bind happens here.
      if (!CustomApplication.isServiceRunning(this, SwipeService.class.getName())) {
        startService(new Intent(getBaseContext(), SwipeService.class));
        // The Handler is created on the calling thread's looper. The bind runs 1000 ms after the
        // start, and mSwipeService stays null until that bind connects.
        new Handler().postDelayed(new Runnable() {
          public void run() {
            bindSwipeService();
          }
        }, 1000L);
      }
    }
  }

  /**
   * 同步app列表: 加载已安装的App列表，保存到数据库
   */
  private void syncAppList() {
    // Runs on an io thread. It adds to AppListDao every installed package that is not stored yet
    // and removes nothing. For example, installed {a, b, c} with stored {a} inserts b and c.
    compositeDisposable.add(Observable.create(
        new ObservableOnSubscribe<Object>() {
          @Override
          public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
            // The same installed list feeds both the app-list sync and the ignore-list seeding
            // below.
            List<AppInfo> installedApps = InstalledAppsLoader.load(MainActivity.this, false);
            List<LockedPackage> dataApps = AppListDao.getInstance(getApplication()).getAll();
            // A null or empty store skips the comparison and inserts every installed package;
            // these inserts are not wrapped in try.
            if (dataApps == null || dataApps.size() == 0) {
              // 数据库为空时直接添加所有app
              for (AppInfo installedApp : installedApps) {
                LockedPackage app = new LockedPackage(installedApp.getPackageName());
                AppListDao.getInstance(MainActivity.this.getApplication()).insert(app);
              }
            } else {
              for (AppInfo installedApp : installedApps) {
                boolean isInstalled = false;
                // 比对数据库中缓存的app和手机已安装的app
                // 如果未保存则添加入数据库中
                for (LockedPackage app : dataApps) {
                  if (installedApp.getPackageName().equals(app.getPackageName())) {
                    isInstalled = true;
                    break;
                  }
                }
                // 数据库中没有
                if (!isInstalled) {
                  LockedPackage app = new LockedPackage(installedApp.getPackageName());
                  // A failed insert is dropped, so the remaining packages are still tried.
                  try {
                    AppListDao.getInstance(MainActivity.this.getApplication()).insert(app);
                  } catch (Exception e) {
                  }
                }
              }
            }

            // "FIRST_START" defaults to true, so only the first completed run seeds the ignore
            // database with every installed package.
            if (MMKV.defaultMMKV().decodeBool("FIRST_START", true)) {
              IgnorePackageDatabase ignorePackageDatabase =
                  IgnoreDbProvider.getInstance().getDatabase(getApplicationContext());

              if (ignorePackageDatabase != null) {
                for (AppInfo installedApp : installedApps) {
                  IgnoreEntry app = new IgnoreEntry(installedApp.getPackageName());
                  try {
                    ignorePackageDatabase.ignorePackageDao().insert(new IgnoreEntry[]{app});
                  } catch (Exception e) {
                  }
                }
              }

              // Closes the ignore database only when it was obtained and is still open.
              if (ignorePackageDatabase != null
                  && ignorePackageDatabase.isOpen()) {
                ignorePackageDatabase.close();
              }

              // Cleared only after seeding, so a run that ends before this line seeds again on the
              // next launch.
              MMKV.defaultMMKV().encode("FIRST_START", false);
            }

            // Emits no items, only completion; the chain exists just to move the work off the main
            // thread.
            emitter.onComplete();
          }
        })
        .subscribeOn(Schedulers.io())
        .subscribe());
  }

  /**
   * False for a null intent or a missing extra. initView passes the launch intent and onNewIntent
   * passes later intents, so both paths share this test.
   */
  private boolean hasBluetoothExtra(Intent intent) {
    if (intent != null) {
      return
          intent.getBooleanExtra("REQUEST_BLUETOOTH_PERMISSION", false);
    }
    return false;
  }

  /**
   * Called only from initView, so the text is not refreshed on later resumes.
   */
  private void updateStorageInfo() {
    String totalInfo = StorageStats.getTotalSpace();
    // Despite the variable name, this holds the used-space string from StorageStats.getUsedSpace,
    // shown through home_storage_stats.
    String freedInfo = StorageStats.getUsedSpace();
    textViewStorageInfo.setText(getString(R.string.home_storage_stats, freedInfo));
    textViewStorageInfoAll.setText(getString(R.string.home_storage_stats_total, totalInfo));
  }

  /**
   * Same null and missing-extra rule as hasBluetoothExtra, for the camera flag.
   */
  private boolean hasCameraExtra(Intent intent) {
    if (intent != null) {
      return intent.getBooleanExtra("REQUEST_CAMERA_PERMISSION", false);
    }
    return false;
  }

  @Override
  public void initView() {
    super.initView();

    // Registers this activity for the startSwipe and stopSwipe subscribers below.
    EventBus.getDefault().register(this);

    // The toolbar must be the support action bar before the drawer toggle is attached to it.
    setSupportActionBar(toolbar);
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
        R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    drawer.addDrawerListener(toggle);
    // 0xff000000 is opaque black for the drawer arrow icon.
    toggle.getDrawerArrowDrawable().setColor(0xff000000);
    // Syncs the toggle icon with the drawer's current open or closed state.
    toggle.syncState();
    // A null tint list makes NavigationView draw the menu icons in their own colors.
    navigationView.setItemIconTintList(null);
    navigationView.setNavigationItemSelectedListener(this);
    lottieAnimationView.playAnimation();
    updateStorageInfo();

    rxPermissions = new PermissionRequester(this);

    syncAppList();

    // Without overlay permission the service waits until showSwipeGuide's popup leads to a grant
    // in onActivityResult.
    if (hasOverlayPermission()) {
      startSwipeService();
    }

    // Launch intents carrying REQUEST_CAMERA_PERMISSION or REQUEST_BLUETOOTH_PERMISSION trigger
    // the matching request right away.
    if (hasCameraExtra(getIntent())) {
      requestCameraPermission();
    }

    if (hasBluetoothExtra(getIntent())) {
      requestBluetoothPermission();
    }

    if (DeviceChecker.shouldShowPr3()) {
      openActivity(RatePromptActivity.class);
    }

    // "CAMPAIGN" defaults to false, so campaign analytics are enabled only after that flag is
    // stored as true.
    if (MMKV.defaultMMKV().decodeBool("CAMPAIGN", false)) {
      AnalyticsHelper.enableCampaign(true);
    }

    // A second listener beside the toggle; of its four callbacks, only drawer opening does
    // anything, sending "slidebar_show".
    drawer.addDrawerListener(new DrawerLayout.DrawerListener() {

      @Override
      public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

      }

      @Override
      public void onDrawerClosed(@NonNull View drawerView) {

      }

      @Override
      public void onDrawerStateChanged(int newState) {

      }

      @Override
      public void onDrawerOpened(@NonNull View drawerView) {
        EventTracker.sendEvent("slidebar_show");
      }
    });
  }

  public void bindSwipeService() {
    // BIND_AUTO_CREATE creates the service if it is not running; mSwipeService is filled when
    // onServiceConnected fires.
    bindService(new Intent(this, SwipeService.class), mSwipeConnection, BIND_AUTO_CREATE);
  }

  public void requestBluetoothPermission() {
    // The explanatory toast is shown before the system prompt. A grant does nothing further; a
    // denial shows a second toast.
    Toast.makeText(this, getString(R.string.activity_transfer_toast_bluetooth_need_permission),
        Toast.LENGTH_SHORT).show();
    // Overwrites disposable, so only the most recent request's subscription is held in this field.
    disposable =
        rxPermissions.request(Manifest.permission.BLUETOOTH).subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(@NonNull Boolean aBoolean) throws Exception {
            if (!aBoolean) {
              Toast.makeText(MainActivity.this, getString(R.string.activity_transfer_toast_permission_denied),
                  Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  public void requestCameraPermission() {
    // Same flow as requestBluetoothPermission, for CAMERA.
    Toast.makeText(this, getString(R.string.activity_transfer_toast_camera_need_permission),
        Toast.LENGTH_SHORT).show();
    disposable =
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(@NonNull Boolean aBoolean) throws Exception {
            if (!aBoolean) {
              Toast.makeText(MainActivity.this, getString(R.string.activity_transfer_toast_permission_denied),
                  Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  public void unbindSwipeService() {
    try {
      // unbindService throws IllegalArgumentException when this connection is not bound, so
      // onDestroy and stopSwipe can both call this whether or not a bind happened.
      unbindService(mSwipeConnection);
    } catch (Exception ignored) {
    }
  }

  @OnClick(R.id.cv_app_lock)
  public void clickAppLock() {
    EventTracker.recordPageOpen(EventTracker.ENTER_APP_LOCK);
    EventNames.logEventWithLabel(
        EventNames.HOME_NAME,
        EventNames.ENTER_NAME,
        EventNames.APP_LOCKER_LABEL
    );
    // With usage access, app lock opens at once. Without it, the dialog sends the user to
    // usage-access settings with request code 2222, and onActivityResult re-checks access on
    // return.
    boolean hasUsagePermission = UsageAccessUtils.hasUsageAccess(this);
    if (hasUsagePermission) {
      openAppLock();
    } else {
      DialogUtils.showDialog(this, getString(R.string.error_usage_permission), null,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                  2222);
              SettingsHelper.onUsageSettingsOpened(getApplicationContext());
            }
          });
    }
  }

  @OnClick(R.id.cv_battery_saver)
  public void clickBatterySaver() {
    EventTracker.recordPageOpen(EventTracker.ENTER_BATTERY_SAVER);
    openActivity(BatterySaverActivity.class);
  }

  /**
   * firstClick is one flag shared by big files, duplicate photos and manage apps. Only the first
   * of those three clicks logs the first-click event.
   */
  @OnClick(R.id.cv_big_files)
  public void clickBigFiles() {
    // 首次点击 manage big_files event
    if (firstClick) {
      EventNames.logEvent(
          EventNames.FIRST_CLICK_NAME,
          EventNames.MANAGE_BIG_FILES_LABEL
      );
      firstClick = false;
    }
    EventNames.logEventWithLabel(
        EventNames.FREE_UP_SPACE_ALT,
        EventNames.ENTER_NAME,
        EventNames.MANAGE_BIG_FILES_LABEL
    );
    // Big files opens only once WRITE_EXTERNAL_STORAGE is granted; a denial shows
    // permission_toast.
    disposable = rxPermissions.request(
        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
        new Consumer<Boolean>() {
          @Override
          public void accept(@NonNull Boolean aBoolean) throws Exception {
            if (aBoolean) {
              openBigFiles();
            } else {
              Toast.makeText(MainActivity.this, getString(R.string.permission_toast),
                  Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  @OnClick(R.id.cv_boost)
  public void clickBoost() {
    EventTracker.recordPageOpen(EventTracker.ENTER_BOOST_PHONE);
    EventNames.logEventWithLabel(
        EventNames.HOME_NAME,
        EventNames.ENTER_NAME,
        EventNames.QUICK_BOOST_NAME
    );
    // Runs before the screen opens, so the first boost tap also counts as the first clean.
    markFirstClean();
    openActivity(BoostActivity.class);
  }

  @OnClick(R.id.cv_clipboard)
  public void clickClipboard() {
    // Opens directly, with no analytics or permission step.
    openActivity(ClipboardActivity.class);
  }

  @OnClick(R.id.cv_cpu_cooler)
  public void clickCpuCooler() {
    EventTracker.recordPageOpen(EventTracker.ENTER_CPU_COOLER);
    openActivity(CpuCoolerActivity.class);
  }

  @OnClick(R.id.cv_dup_photos)
  public void clickDupPhotos() {
    // 首次点击 manage dup_photos event
    if (firstClick) {
      EventNames.logEvent(
          EventNames.FIRST_CLICK_NAME,
          EventNames.MANAGE_PHOTOS_LABEL
      );
      firstClick = false;
    }
    EventNames.logEventWithLabel(
        EventNames.FREE_UP_SPACE_ALT,
        EventNames.ENTER_NAME,
        EventNames.ENTER_DUPLICATE_PHOTOS
    );
    disposable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(@NonNull Boolean aBoolean) throws Exception {
            if (aBoolean) {
              openDuplicatePhotos();
            } else {
              Toast.makeText(MainActivity.this, getString(R.string.permission_toast),
                  Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  @OnClick(R.id.cv_game_booster)
  public void clickGameBooster() {
    EventNames.logEventWithLabel(
        EventNames.HOT_TOOLS_ALT_NAME,
        EventNames.ENTER_NAME,
        EventNames.GAME_BOOSTER_LABEL
    );
    // Uses startActivity directly instead of openActivity, after logging the hot-tools event.
    startActivity(new Intent(this, GameBoosterActivity.class));
  }

  /**
   * Junk clean and the quick-clean animation open the same JunkCleanActivity behind the same storage
   * permission.
   */
  @OnClick(R.id.cv_cpu_boost)
  public void clickJunk() {
    // Marked before the permission request, so a denied first tap is still counted as the first
    // clean.
    markFirstClean();
    disposable = rxPermissions.request(
        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
        new Consumer<Boolean>() {
          @Override
          public void accept(@NonNull Boolean aBoolean) throws Exception {
            if (aBoolean) {
              startActivity(new Intent(MainActivity.this, JunkCleanActivity.class));
            } else {
              Toast.makeText(MainActivity.this, getString(R.string.permission_toast),
                  Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  @OnClick(R.id.cv_manage_apps)
  public void clickManageApps() {
    // 首次点击 manage app_Manage event
    if (firstClick) {
      EventNames.logEvent(
          EventNames.FIRST_CLICK_NAME,
          EventNames.MANAGE_APPS_LABEL
      );
      firstClick = false;
    }
    EventNames.logEventWithLabel(
        EventNames.FREE_UP_SPACE_ALT,
        EventNames.ENTER_NAME,
        EventNames.MANAGE_APPS_LABEL
    );
    // Same grant or toast handling as clickBigFiles; a grant opens AppManagerActivity.
    disposable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(@NonNull Boolean aBoolean) throws Exception {
        if (aBoolean) {
          openManageApps();
        } else {
          Toast.makeText(MainActivity.this, getString(R.string.permission_toast),
              Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  @OnClick(R.id.cv_notification)
  public void clickNotification() {
    EventTracker.recordPageOpen(EventTracker.ENTER_NOTIFICATIONS);
    EventNames.logEventWithLabel(
        EventNames.HOME_NAME,
        EventNames.ENTER_NAME,
        EventNames.CLEAN_NOTIFICATIONS_LABEL
    );
    // Without notification access, the permission screen opens instead of the list.
    if (UsageAccessUtils.hasNotificationAccess(this)) {
      openActivity(NotificationListActivity.class);
    } else {
      openActivity(NotificationPermissionActivity.class);
    }
  }

  @OnClick(R.id.icon_circle_progress)
  public void clickQuickClean() {
    EventTracker.recordPageOpen(EventTracker.ENTER_QUICK_CLEAN);
    EventNames.logEventWithLabel(
        EventNames.HOME_NAME,
        EventNames.ENTER_NAME,
        EventNames.QUICK_CLEAN_NAME
    );
    markFirstClean();
    // Shares the permission check and target screen with clickJunk, but also records the
    // quick-clean page and event first.
    disposable = rxPermissions.request(
        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
        new Consumer<Boolean>() {
          @Override
          public void accept(@NonNull Boolean aBoolean) throws Exception {
            if (aBoolean) {
              startActivity(new Intent(MainActivity.this, JunkCleanActivity.class));
            } else {
              Toast.makeText(MainActivity.this, getString(R.string.permission_toast),
                  Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 2222 is the code clickAppLock uses when opening usage-access settings.
    if (requestCode == 2222) {
      if (UsageAccessUtils.hasUsageAccess(this)) {
        openAppLock();
      } else {
        // 从设置页返回之后执行这段代码.
        Toast.makeText(this, getString(R.string.usage_access_not_granted_toast),
            Toast.LENGTH_SHORT).show();
      }
    } else if (requestCode == ToolbarBaseWithPermissionActivity.overlayRequestCode) {
      if (hasOverlayPermission()) {
        // Starting still depends on the "swipe_toogle" flag and skips a service that is already
        // running.
        startSwipeService();

        EventTracker.sendEvent("top_access_true");
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Back closes an open drawer first; only a second press reaches the default back handling.
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Runs on every destroy; the try in unbindSwipeService covers the case where no bind was made.
    unbindSwipeService();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Applies the same extras checks as initView to intents delivered to this already-running
    // instance.
    if (hasCameraExtra(intent)) {
      requestCameraPermission();
    }
    if (hasBluetoothExtra(intent)) {
      requestBluetoothPermission();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mSwipeService != null) {
      // Passes 0 to the bound service while the activity is paused; skipped when no bind has
      // connected.
      mSwipeService.setViewsColor(0);
    }
  }

  @Override
  @SuppressLint("CheckResult")
  public void onResume() {
    super.onResume();
    // Logs the home page on every resume, including returns from feature screens.
    EventNames.logEventWithLabel(
        EventNames.HOME_NAME,
        EventNames.ENTER_NAME,
        EventNames.CURRENT_PAGE_LABEL
    );
  }

  @SuppressLint("CheckResult")
  @Override
  public void onStart() {
    super.onStart();

    // Asks for storage on every start. Either result leads to showSwipeGuide, and only a grant
    // loads the blurred wallpaper. Errors go to an empty handler, and the subscription is not
    // kept, hence the CheckResult suppression.
    rxPermissions.request(
        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
        new Consumer<Boolean>() {
          @Override
          public void accept(@NonNull Boolean aBoolean) throws Exception {
            if (aBoolean) {
              CustomApplication.getBlurredWallpaper();
            }
            showSwipeGuide();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {

          }
        });
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void startSwipe(SwipeStartEvent event) {
    // Stored before startSwipeService, whose flag check then reads true.
    MMKV.defaultMMKV().encode("swipe_toogle", true);
    startSwipeService();
  }

  /**
   * ASYNC mode makes EventBus deliver this on a background thread, not the main thread.
   */
  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void stopSwipe(SwipeStopEvent event) {
    // Stored false so later startSwipeService calls stay idle until a SwipeStartEvent arrives.
    MMKV.defaultMMKV().encode("swipe_toogle", false);
    stopService(new Intent(this, SwipeService.class));
    unbindSwipeService();
  }

  @Override
  public int getLayoutId() {
    // Supplies every @BindView id and every @OnClick target used above.
    return R.layout.activity_main;
  }

  @Override
  public boolean isHomeAsUpEnabled() {
    return false;
  }

  @Override
  public boolean hasToolbar() {
    return false;
  }

  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
    // Ids not listed fall through to default, and the drawer still closes.
    switch (menuItem.getItemId()) {
      case R.id.R_menu_setting:
        EventTracker.recordPageOpen(EventTracker.ENTER_SETTING);
        openActivity(SettingsActivity.class);
        break;
      case R.id.R_menu_share:
        // A plain-text share through the system chooser, so the user picks the target app each
        // time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
            getString(R.string.share_text));
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
        break;
      case R.id.R_menu_feedback:
        sendFeedback();
        break;
      case R.id.R_menu_about:
        startActivity(new Intent(this, AboutActivity.class));
        break;
      default:
        break;
    }
    // 点击 item 关闭侧边栏
    drawer.closeDrawer(GravityCompat.START);
    // Returning true marks the tapped item as handled and selected.
    return true;
  }
}
