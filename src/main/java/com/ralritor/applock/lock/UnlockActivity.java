/*
 * Shows the lock screen for the package named in the lock_package_name extra, with that app's icon
 * and label when it is installed. Each finished drawing is checked against the saved pattern
 * through PatternHelper.checkPattern. A match unlocks the package in AppListDao, records it,
 * broadcasts ACTION_UNLOCK and closes the screen. A miss shows the Wrong state, may count the
 * attempt and clears the view after 500 ms.
 */
package com.ralritor.applock.lock;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.ralritor.base.utils.packages.AppInfo;

import com.ralritor.ads.AppSettings;
import com.ralritor.applock.LockService;
import com.ralritor.applock.base.AppLockBaseActivity;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.core.AppListDao;
import com.ralritor.pattern.PatternController;
import com.ralritor.prefs.IntruderSettings;
import com.ralritor.resources.R;
import com.ralritor.util.FailedAttemptHandler;
import com.ralritor.util.PatternHelper;

/**
 * The lock screen LockService puts over a locked app. The right pattern unlocks the app and tells
 * the service which app was left open; back goes to the home screen, not into the app.
 */
public class UnlockActivity extends AppLockBaseActivity {

    public LockPatternView lockPatternView;
    public ImageView mUnLockIcon;
    public ImageView mBgLayout;
    public ImageView mAppLogo;
    public TextView mUnLockText;
    public RelativeLayout viewBackground;

    public String lockPackageName;
    public String lockFrom;
    public AppListDao lockManager;
    public PatternHelper lockHelper;
    public PatternController patternController;
    /**
     * Counts only wrong drawings of at least PatternHelper.MIN_PATTERN_SIZE cells; this class only
     * ever increases it.
     */
    public int failedAttempts = 0;

    /**
     * Posted after a wrong drawing; the null check covers a run after the view field has been
     * cleared.
     */
    public Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            if (lockPatternView != null) {
                lockPatternView.clearPattern();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock;
    }

    @Override
    public void initView() {
        super.initView();
        lockPackageName = getIntent().getStringExtra("lock_package_name");
        // LockService always sends lock_from_finish: unlock the app and go back to it.
        lockFrom = getIntent().getStringExtra("lock_from");
        lockManager = AppListDao.getInstance(getApplication());
        lockHelper = new PatternHelper(this);

        AppInfo info = InstalledAppsLoader.getAppInfo(this, lockPackageName);
        if (info != null) {
            mUnLockIcon.setImageDrawable(info.getIcon());
            mUnLockText.setText(info.getAppName());
        }
        mAppLogo.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        // With no AppInfo the background image is cleared, while the icon and label views keep
        // what the layout gives them.
        mBgLayout.setImageDrawable(info != null ? info.getIcon() : null);
        // 40 of 255 is about 16 percent opacity.
        mBgLayout.setImageAlpha(40);

        patternController = new PatternController(lockPatternView);
        patternController.setListener(cells -> {
            if (lockHelper.checkPattern(cells)) {
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                unlock();
            } else {
                shake(mUnLockText);
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                // Drawings shorter than the minimum still show Wrong but are not counted.
                if (cells.size() >= PatternHelper.MIN_PATTERN_SIZE) {
                    failedAttempts++;
                }
                // Once the count has reached the chance count, every later wrong drawing, counted
                // or not, calls the handler again; e.g. with a chance count of 3, the third
                // counted failure and every miss after it call it.
                if (failedAttempts >= IntruderSettings.getChanceCount()) {
                    FailedAttemptHandler.handleFailedAttempts(this, lockPackageName);
                }
                // Cancelling before posting leaves one clear pending, timed from the latest wrong
                // drawing.
                lockPatternView.removeCallbacks(clearPatternRunnable);
                lockPatternView.postDelayed(clearPatternRunnable, 500);
            }
        });
        lockPatternView.setOnPatternListener(patternController);
        lockPatternView.setTactileFeedbackEnabled(true);
    }

    private void unlock() {
        lockManager.unlockPackage(lockPackageName);
        // LockService relocks this app when the user leaves it for the home screen.
        AppSettings.getInstance().putString("last_load_package_name", lockPackageName);
        Intent intent = new Intent(LockService.ACTION_UNLOCK);
        // Restricting the broadcast to this app's package keeps other apps from receiving it.
        intent.setPackage(getPackageName());
        intent.putExtra(LockService.KEY_LOCK_LAST_APP, lockPackageName);
        intent.putExtra(LockService.KEY_LOCK_LAST_TIME, System.currentTimeMillis());
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        // finish closes the lock screen, leaving the home screen in front rather than the locked
        // app.
        finish();
    }

    @Override
    public void onDestroy() {
        // Drops a pending clear so it does not run after the activity is destroyed.
        lockPatternView.removeCallbacks(clearPatternRunnable);
        super.onDestroy();
    }
}
