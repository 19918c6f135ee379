/*
 * onCreate reads the lock switch, gets lockManager, registers ServiceReceiver for screen-off and
 * unlock broadcasts, and starts PollingTask. onStartCommand keeps the service in the foreground.
 * onDestroy unregisters the receiver, releases lockManager and sets stopped. The loop and the
 * receiver share state only through AppSettings keys and sameAppFlag. The receiver stores the
 * screen-off time that the timed modes compare against, and the loop records whether the user was
 * still in the last app, which the receiver's screen-off relock needs. The settings
 * lock_auto_screen and lock_auto_screen_time decide which relock rule runs.
 */
package com.ralritor.applock;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.ralritor.applock.lock.UnlockActivity;
import com.ralritor.ads.AppSettings;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import com.ralritor.core.AppListDao;
import com.ralritor.core.ILockService;
import com.ralritor.core.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Foreground service that checks the foreground package every 500 ms. It relocks the app the user
 * just left when they return to a home screen, and it opens the lock screen over any package that
 * lockManager says should be locked.
 */
public class LockService extends Service {

    /**
     * Registered next to screen-off in onCreate; its extras use the keys KEY_LOCK_LAST_APP and
     * KEY_LOCK_LAST_TIME.
     */
    public static final String ACTION_UNLOCK = "UNLOCK_ACTION";

    /**
     * Kept so that onDestroy can unregister the same instance that onCreate registered.
     */
    public ServiceReceiver screenReceiver;

    /**
     * Atomic because onDestroy sets it on the main thread while PollingTask reads it on its own
     * thread.
     */
    public AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * Created in onCreate, which the platform always runs before any onBind.
     */
    public LockBinder binder;

    public boolean appLockEnabled;

    /**
     * Used from both the polling thread and the receiver; onDestroy releases it.
     */
    public AppListDao lockManager;

    /**
     * Extra keys of ACTION_UNLOCK broadcasts.
     */
    public static final String KEY_LOCK_LAST_APP = "LOCK_SERVICE_LASTAPP";
    public static final String KEY_LOCK_LAST_TIME = "LOCK_SERVICE_LASTTIME";

    public long lastTime = 0;
    public String lastApp = "";

    /**
     * Used only by getForegroundPackage before Lollipop.
     */
    public ActivityManager activityManager;

    /**
     * Overwritten on every polling pass with whatever last_load_package_name holds at that moment.
     */
    public String lastPackage;

    /**
     * Static and shared between threads: the polling loop writes it and ServiceReceiver reads it
     * on screen-off. True means the foreground package was still lastPackage on the latest
     * screen-off-only pass.
     */
    public static volatile boolean sameAppFlag = false;

    @NonNull
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept if already set, so the instance onBind hands out never changes.
        if (binder == null) {
            binder = new LockBinder();
        }
        // Read once here, so a later change to "app_lock_state" only takes effect when the service
        // is created again.
        appLockEnabled = AppSettings.getInstance().getBoolean("app_lock_state");
        lockManager = AppListDao.getInstance(getApplication());
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        screenReceiver = new ServiceReceiver();
        // 创建意图过滤器
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Both actions go to one receiver, which switches on the action.
        screenFilter.addAction(ACTION_UNLOCK);
        // 注册广播
        registerReceiver(screenReceiver, screenFilter);

        // The loop runs until stopped is set. Any other task queued on this serial executor waits
        // behind it for that whole time.
        AsyncTask.SERIAL_EXECUTOR.execute(new PollingTask());
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no screen-off broadcast reaches the receiver after lockManager
        // has been released.
        unregisterReceiver(screenReceiver);
        lockManager.release();
        // The loop sees this only at its next while check, so one more pass may run after
        // release().
        stopped.set(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android O a notification needs a channel, and startForeground needs a visible
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id only updates it, so running this on every
            // start never adds a second channel.
            String CHANNEL_ID = "channel_guard";
            String CHANNEL_NAME = CHANNEL_ID + "_1";
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, importance);

            // Lights, vibration and sound are all turned off, so the lasting notification never
            // signals the user.
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0L});
            notificationChannel.setSound(null, null);

            NotificationManager manager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                    CHANNEL_ID);
            // Every start uses the same id, so repeated onStartCommand calls update one
            // notification instead of adding more.
            startForeground(863, builder.setSmallIcon(R.drawable.ic_app_lock_notification).build());
        } else {
            // Before O an empty Notification is passed, since no channel is needed there.
            startForeground(863, new Notification());
        }
        // Sticky: the system recreates the service after killing it and calls this again with a
        // null intent.
        return START_STICKY;
    }

    /**
     * Returns "" when no foreground package can be found. Before Lollipop it reads the top running
     * task. Later versions scan usage events instead, so "" also comes back when no app moved to
     * the foreground within the last 10 s.
     */
    public String getForegroundPackage(Context context, ActivityManager activityManager) {
        // Starts as "", which PollingTask treats as nothing found.
        String packageName = "";
        // Before Lollipop, getRunningTasks(1) gives at most the top task, and its topActivity's
        // package is taken.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ActivityManager.RunningTaskInfo taskInfo = tasks.get(0);
                packageName = taskInfo.topActivity.getPackageName();
            }
        } else {
            packageName = "";
            // Look-back window: endTime 100000 queries events from 90000 to 100000.
            final long INTERVAL = 10000;
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long endTime = System.currentTimeMillis();
            // One Event object is reused and refilled by getNextEvent on each step.
            UsageEvents.Event event = new UsageEvents.Event();
            UsageEvents usageEvents = usageStatsManager.queryEvents(endTime - INTERVAL, endTime);
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                // Events arrive in time order, so the last MOVE_TO_FOREGROUND in the window wins.
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    packageName = event.getPackageName();
                }
            }
            // Returns early only when a package was found; otherwise it falls through to the same
            // "" below.
            if (!TextUtils.isEmpty(packageName)) {
                return packageName;
            }
        }
        return packageName;
    }

    private void startLockActivity(String packageName) {
        Intent confirmLockIntent = new Intent(this, UnlockActivity.class);
        // lock_from_finish marks a lock screen opened by this service, as opposed to
        // lock_from_setting from the app-lock menu.
        confirmLockIntent.putExtra("lock_package_name", packageName);
        confirmLockIntent.putExtra("lock_from", "lock_from_finish");
        // A Service context can only start an activity in a new task.
        confirmLockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(confirmLockIntent);
    }

    /**
     * Lists every package that resolves as a home screen. It is queried again on each call.
     */
    private List<String> queryHomePackages() {
        List<String> homes = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY keeps only home activities that declare the default category.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(
                homeIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resolveInfos) {
            homes.add(resolveInfo.activityInfo.packageName);
        }
        return homes;
    }

    /**
     * These packages never trigger the lock screen or a relock.
     */
    private boolean isExcludedPackage(String packageName) {
        // Only exact matches are excluded; a package name that merely contains either string is
        // still checked.
        return packageName.equals("com.ralritor.cleaner.app.manager.tool")
                || packageName.equals("com.android.settings");
    }

    /**
     * Runs on AsyncTask's serial executor until stopped. Each pass rereads the two auto-lock
     * options and last_load_package_name, so changes to them take effect within one pass, unlike
     * appLockEnabled.
     */
    public class PollingTask implements Runnable {

        @Override
        public void run() {
            while (!stopped.get()) {
                // Queried on every pass, even while app lock is off, because the enabled check
                // comes after it.
                String foregroundPackage = getForegroundPackage(LockService.this,
                        activityManager);
                //create confirm lock screens if need
                if (appLockEnabled && !isExcludedPackage(foregroundPackage)) {
                    // An empty name means nothing was found this pass. The pass then does nothing
                    // except sleep.
                    if (!TextUtils.isEmpty(foregroundPackage)) {
                        boolean autoScreenTime = AppSettings.getInstance().getBoolean("lock_auto_screen_time",
                                false);
                        // Both options default to false, and that choice runs the last block
                        // below.
                        boolean autoScreen = AppSettings.getInstance().getBoolean("lock_auto_screen",
                                false);

                        // Read fresh on each pass; this service never writes it.
                        lastPackage = AppSettings.getInstance().getString("last_load_package_name", "");

                        // The four blocks below cover every combination of the two flags, so
                        // exactly one of them runs per pass.
                        if (autoScreenTime && !autoScreen) {
                            // curr is the screen-off time stored by ServiceReceiver. Both values
                            // default to 0, and 0 - 0 makes the check below pass at any time.
                            long curr = AppSettings.getInstance().getLong("lock_curr_milliseconds", 0);
                            // apart is the required gap in ms, read on every pass; a value of 0
                            // relocks whenever the clock has moved past curr.
                            long apart = AppSettings.getInstance().getLong("lock_apart_milliseconds", 0);

                            // Every relock rule needs a known last app that differs from the one
                            // now in front.
                            if (!TextUtils.isEmpty(lastPackage) && !TextUtils.isEmpty(foregroundPackage) && !lastPackage.equals(foregroundPackage)) {
                                // A package counts as a home screen if it resolves for the home
                                // intent or its name contains "launcher". For example, a package
                                // with "launcher" in its name that is not registered as home still
                                // counts.
                                if (queryHomePackages().contains(foregroundPackage) || foregroundPackage.contains("launcher")) {
                                    if (!lockManager.isAppLocked(lastPackage)) { //unlocked App
                                        // Relock only after more than apart ms since the last
                                        // screen-off. With apart = 60000 and screen-off at t = 0,
                                        // leaving for home at t = 61000 relocks, but at t = 30000
                                        // it does not.
                                        if (System.currentTimeMillis() - curr > apart) {
                                            // lockApp is called here on the polling thread, while
                                            // ServiceReceiver may call it on the main thread.
                                            lockManager.lockApp(lastPackage);
                                        }
                                    }
                                }
                            }
                        }

                        // Same rule as the block above. With both options on, the time-based
                        // relock is the one that runs, and screen-off alone relocks nothing, since
                        // ServiceReceiver relocks only in screen-off-only mode.
                        if (autoScreenTime && autoScreen) {
                            long curr = AppSettings.getInstance().getLong("lock_curr_milliseconds", 0);
                            long apart = AppSettings.getInstance().getLong("lock_apart_milliseconds", 0);
                            if (!TextUtils.isEmpty(lastPackage) && !TextUtils.isEmpty(foregroundPackage) && !lastPackage.equals(foregroundPackage)) {
                                if (queryHomePackages().contains(foregroundPackage) || foregroundPackage.contains("launcher")) {
                                    if (!lockManager.isAppLocked(lastPackage)) { //unlocked App
                                        if (System.currentTimeMillis() - curr > apart) {
                                            lockManager.lockApp(lastPackage);
                                        }
                                    }
                                }
                            }
                        }

                        // No time check here. Going home relocks at once, and sameAppFlag lets the
                        // screen-off receiver relock an app that is still open.
                        if (!autoScreenTime && autoScreen) { //只选中了按屏幕关闭的情况
                            // When either name is empty, sameAppFlag keeps its previous value.
                            if (!TextUtils.isEmpty(lastPackage) && !TextUtils.isEmpty(foregroundPackage)) {
                                if (!lastPackage.equals(foregroundPackage)) {
                                    // Any other app in front clears the flag, so a screen-off
                                    // while the user is outside the last app relocks nothing.
                                    sameAppFlag = false;
                                    //now app is home app
                                    if (queryHomePackages().contains(foregroundPackage) || foregroundPackage.contains("launcher")) {
                                        if (!lockManager.isAppLocked(lastPackage)) { //unlocked App
                                            lockManager.lockApp(lastPackage);
                                        }
                                    }
                                } else {
                                    // The user is still in the last app, so a screen-off now lets
                                    // ServiceReceiver lock it.
                                    sameAppFlag = true;
                                }

                            }
                        }

                        // With neither option set, leaving an unlocked app for home relocks it
                        // straight away.
                        if (!autoScreenTime && !autoScreen) { //两个都没选中的情况
                            if (!TextUtils.isEmpty(lastPackage) && !TextUtils.isEmpty(foregroundPackage) && !lastPackage.equals(foregroundPackage)) {
                                if (queryHomePackages().contains(foregroundPackage) || foregroundPackage.contains("launcher")) {
                                    if (!lockManager.isAppLocked(lastPackage)) { //unlocked App
                                        // Without either option there is no grace period; curr and
                                        // apart are not read at all.
                                        lockManager.lockApp(lastPackage);
                                    }
                                }
                            }
                        }

                        // Asked on every pass for the app in front. Whether the lock screen opens
                        // again while it is already showing depends on shouldLock alone.
                        if (lockManager.shouldLock(foregroundPackage)) {
                            //create confirm lock screen
                            startLockActivity(foregroundPackage);
                        }
                    }
                }
                try {
                    // This sleep sets the polling rate, so a switch of app is noticed up to about
                    // half a second late, plus the time the query takes.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt does not end the loop; only stopped does.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the main thread alongside PollingTask, and reads the two options itself each time a
     * broadcast arrives.
     */
    public class ServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            boolean autoScreen = AppSettings.getInstance().getBoolean("lock_auto_screen", false);
            boolean autoScreenTime = AppSettings.getInstance().getBoolean("lock_auto_screen_time", false);

            switch (action) {
                case ACTION_UNLOCK: {
                    // Remembers the app just unlocked and its unlock time. The time keeps its
                    // previous value when the extra is missing.
                    lastApp = intent.getStringExtra(KEY_LOCK_LAST_APP);
                    lastTime = intent.getLongExtra(KEY_LOCK_LAST_TIME, lastTime);
                    break;
                }

                //screen off
                case Intent.ACTION_SCREEN_OFF: {
                    // Recorded on every screen-off whatever the settings, because the polling loop
                    // compares against it.
                    AppSettings.getInstance().putLong("lock_curr_milliseconds", System.currentTimeMillis());
                    // Only the screen-off-only mode relocks here, and only if the last polling
                    // pass saw the user still in the same app.
                    if (!autoScreenTime && autoScreen) { //条件满足
                        if (!TextUtils.isEmpty(AppSettings.getInstance().getString("last_load_package_name", ""))) {
                            if (sameAppFlag) {
                                // Locks the stored last app rather than querying the foreground,
                                // so it relies on the polling pass made before the screen went
                                // off.
                                lockManager.lockApp(AppSettings.getInstance().getString("last_load_package_name", ""));
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Empty binder; onBind always returns this instance.
     */
    public class LockBinder extends ILockService.Stub {
    }
}
