/*
 * Long-running service that keeps itself in the foreground and redraws the shortcut notifier once
 * a second from an RxJava timer. ShortcutEvents on the default EventBus stop or restart that
 * timer. Each start command posts the foreground notification, may start LockService depending on
 * two AppSettings flags, and reloads the installed-app list on a new thread into a static field
 * that others read through getCachedApps. The timers run their work on the main thread. onDestroy
 * disposes them and unregisters from the bus.
 */
package com.ralritor.cleaner.app.manager.tool.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import co.ralritor.base.utils.packages.AppInfo;

import com.ralritor.ads.AppSettings;
import org.greenrobot.eventbus.Subscribe;
import com.ralritor.applock.LockService;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.cleaner.app.manager.tool.CustomApplication;
import com.ralritor.cleaner.app.manager.tool.clear_notify.NoterService;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import com.ralritor.memory.MemoryUtils;
import androidx.core.content.ContextCompat;
import io.reactivex.Observable;
import com.ralritor.remote.RemoteInterface;
import com.ralritor.rotation.RotationManager;
import io.reactivex.disposables.Disposable;
import com.ralritor.shortcut.ShortcutEvent;
import com.ralritor.shortcut.ShortcutNotifier;
import io.reactivex.functions.Consumer;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Service that runs in the foreground, refreshes the shortcut from a timer and caches the
 * installed app list. onCreate registers it on the default EventBus and onDestroy unregisters it;
 * these two calls must stay paired.
 */
public class GuardService extends Service {
    /**
     * Set by startShortcutTimer, and disposed by onDestroy or by a disable event in
     * onMessageEvent.
     */
    public Disposable shortcutTimer;
    /**
     * Ten-second orientation cycle handle, set by scheduleRotation.
     */
    public Disposable rotationTimer;

    /**
     * Created once per instance and handed to every client by onBind.
     */
    public GuardBinder binder;
    public ConnectionStub connection;
    /**
     * Tick count for the rotation cycle. It is read and incremented only in the rotation
     * subscription, which observes on the main thread.
     */
    public int counter = 0;
    /**
     * Static and written from a background thread on every start command. It stays null until the
     * first load finishes.
     */
    public static List<AppInfo> cachedApps;

    @Override
    public void onCreate() {
        super.onCreate();

        // An existing binder is kept, but the connection is recreated on every onCreate.
        if (binder == null) {
            binder = new GuardBinder();
        }
        connection = new ConnectionStub();

        // Starts refreshing now if the stored flag allows. Later ShortcutEvents stop or restart it
        // through onMessageEvent, which relies on the registration on the next line.
        startShortcutTimer();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Either timer may be null; rotationTimer is only set in scheduleRotation.
        if (shortcutTimer != null && !shortcutTimer.isDisposed()) {
            shortcutTimer.dispose();
        }

        if (rotationTimer != null && !rotationTimer.isDisposed()) {
            rotationTimer.dispose();
        }

        // Matches the register call in onCreate, which always runs before this.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Runs on the main thread. Enabling restarts the timer only if SHORTCUT_ENABLE is stored true.
     * Disabling stops the timer and clears the shortcut.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShortcutEvent event) {
        // The event's value picks the branch, but startShortcutTimer still rereads MMKV. The shown
        // posters write the key before posting, so the two agree.
        if (event.isEnabled()) {
            startShortcutTimer();
        } else {
            if (shortcutTimer != null && !shortcutTimer.isDisposed()) {
                shortcutTimer.dispose();
            }
            // The timer is disposed first, so a queued tick cannot redraw the shortcut right after
            // it is cleared.
            ShortcutNotifier.getInstance().clear(CustomApplication.getAppContext());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        /**
         * Proactively runs on Foreground
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance with no lights, vibration or sound, so the persistent notification
            // stays quiet. Creating a channel whose id already exists does not add a second
            // channel.
            NotificationChannel channel = new NotificationChannel("channel_guard", "channel_guard_1",
                    NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            // Uses the same channel id as the channel created above. The notification carries only
            // that channel and a null sound.
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), "channel_guard").
                    setSound((Uri) null).build();
            // Both branches use id 868, so later start commands reuse the same notification.
            startForeground(868, notification);
        } else {
            // Before O, a bare Notification without a channel is accepted.
            Notification notification = new Notification();
            startForeground(868, notification);
        }
        // The defaults are is_lock true and app_lock_state false, so LockService starts only when
        // both are stored the other way.
        boolean isLocked = AppSettings.getInstance().getBoolean("is_lock", true);
        boolean isAppLockShowed = AppSettings.getInstance().getBoolean("app_lock_state", false);
        if (!isLocked && isAppLockShowed) {
            // LockService is also started as a foreground service, so it too must call
            // startForeground promptly.
            ContextCompat.startForegroundService(this, new Intent(this, LockService.class));
        }

        // The load runs off the main thread. Until it finishes, readers see null or the previous
        // list.
        new Thread(() -> {
            // Each start command launches another load, and whichever load finishes last sets the
            // list. The service itself is passed as the context.
            cachedApps = InstalledAppsLoader.load(this, false);
        }).start();

        // START_STICKY lets the system recreate the service after it is killed. The intent may
        // then be null, and this method never reads it.
        return START_STICKY;
    }

    /**
     * Only a NoterService entry in this process counts; one in another process still triggers a
     * restart. A null list returns without restarting.
     */
    private void ensureNoterRunning() {
        ComponentName noterComponent = new ComponentName(this, NoterService.class);
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the manager will report.
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningServices == null) {
            return;
        }

        boolean runningInProcess = false;
        for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
            String message = "runningServices: pid=" + runningServiceInfo.pid + ", name=" + runningServiceInfo.service;
            if (runningServiceInfo.service.equals(noterComponent)
                    && runningServiceInfo.pid == android.os.Process.myPid()) {
                runningInProcess = true;
                break;
            }
        }

        if (!runningInProcess) {
            restartNoterComponent();
        }
    }

    /**
     * Does nothing when SHORTCUT_ENABLE is false; the default is true. The lambda refreshes the
     * shortcut with current memory info, and the error handler ignores every throwable.
     */
    private void startShortcutTimer() {
        // Reads the key that CloseShortcutActivity and SettingsActivity write. An absent value
        // counts as enabled.
        boolean hasShortcut = MMKV.defaultMMKV().decodeBool("SHORTCUT_ENABLE", true);
        if (hasShortcut) {
            // Observable.interval emits on RxJava's computation scheduler, with the first tick
            // after 1000 ms and then one every 1000 ms. observeOn moves each tick to the main
            // thread before the refresh.
            shortcutTimer = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        ShortcutNotifier.getInstance().refresh(CustomApplication.getAppContext(),
                                MemoryUtils.getMemoryInfo(GuardService.this));
                    }, new Consumer<Throwable>() {
                        // onError is terminal, so after an error the interval emits nothing more
                        // until startShortcutTimer subscribes again.
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
        }
    }

    private void scheduleRotation() {
        // The first tick comes after ten seconds. With counter starting at 0, the values applied
        // are 0, 1, 2 and so on up to 6, then 0 again on the eighth tick.
        rotationTimer = Observable.interval(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Cycles through the values 0..6 on each tick
                    int rotationOrientation = 0;
                    // The remainder maps to the same orientation, e.g. counter 9 gives 9 % 7 = 2.
                    // After int overflow the counter is negative, so the remainder is negative and
                    // falls to default 0.
                    switch (counter % 7) {
                        case 1:
                            rotationOrientation = 1;
                            break;
                        case 2:
                            rotationOrientation = 2;
                            break;
                        case 3:
                            rotationOrientation = 3;
                            break;
                        case 4:
                            rotationOrientation = 4;
                            break;
                        case 5:
                            rotationOrientation = 5;
                            break;
                        case 6:
                            rotationOrientation = 6;
                            break;
                        default:
                            break;
                    }
                    RotationManager.getInstance().apply(CustomApplication.getAppContext(), rotationOrientation);
                    // Incremented after applying, so each tick uses the count from before it.
                    counter++;
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Disable first, then enable, so the component always ends enabled. DONT_KILL_APP keeps the
     * app process alive across both changes.
     */
    private void restartNoterComponent() {
        ComponentName noterComponent = new ComponentName(this, NoterService.class);
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(noterComponent,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(noterComponent,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Returned from onBind; it adds nothing to RemoteInterface.RemoteStub.
     */
    public class GuardBinder extends RemoteInterface.RemoteStub {
    }

    /**
     * Both callbacks are empty.
     */
    public class ConnectionStub implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Returns null until the first background load started by onStartCommand has finished.
     */
    public static List<AppInfo> getCachedApps() {
        return cachedApps;
    }
}
