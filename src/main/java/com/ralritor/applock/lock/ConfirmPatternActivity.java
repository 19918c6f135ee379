/*
 * Asks for the saved pattern and, on a match, acts by the lock_from extra: it unlocks the named
 * package and sends a broadcast, opens the main or settings screen, or unlocks and closes.
 * initView reads the extras and then builds the chain in which LockPatternView reports drawings to
 * PatternController, whose listener checks them with PatternHelper. A wrong drawing shakes the
 * texts and counts toward failedAttempts when it is at least four cells long. Once the count
 * reaches IntruderSettings' chance count, FailedAttemptHandler is called. The wrong pattern is
 * cleared after half a second while fewer than five failures are counted.
 */
package com.ralritor.applock.lock;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.ralritor.applock.AppLockActivity;
import com.ralritor.applock.base.AppLockBaseActivity;
import com.ralritor.applock.setting.LockSettingsActivity;
import com.ralritor.core.AppListDao;
import com.ralritor.core.R;
import com.ralritor.pattern.PatternController;
import com.ralritor.util.PatternHelper;

/**
 * Checks the stored pattern before letting the user go on; lock_from decides what a correct
 * drawing leads to.
 */
public class ConfirmPatternActivity extends AppLockBaseActivity {

    @BindView(R.id.lock_pattern_view)
    public LockPatternView mLockPatternView;
    @BindView(R.id.text_create_pattern_title)
    public TextView textViewTitle;
    @BindView(R.id.text_create_pattern_tip)
    public TextView textViewTip;

    public PatternHelper lockHelper;
    public PatternController patternController;
    public AppListDao lockManager;
    public String lockPackageName;
    public String lockFrom;
    public int failedAttempts = 0;  // 失败错误次数

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * Returns true directly rather than through isBackEnabled, so a subclass that turns back off
     * still keeps the up button.
     */
    @Override
    public boolean isHomeEnabled() {
        return true;
    }

    /**
     * Posted with a delay after a wrong drawing; the null check covers the view field being
     * cleared by unbind before it runs.
     */
    public Runnable clearPatternRunnable = new Runnable() {
        public void run() {
            if (mLockPatternView != null) {
                mLockPatternView.clearPattern();
            }
        }
    };

    @Override
    public int getLayoutId() {
        // Reuses the pattern-creation layout; initView swaps its title and tip for unlock text.
        return R.layout.activity_create_gesture;
    }

    @Override
    public void initView() {
        super.initView();
        textViewTitle.setText(R.string.unlock_pattern);
        textViewTip.setText(R.string.unlock_pattern_tip);
        lockManager = AppListDao.getInstance(getApplication());
        // The caller must set lock_from, because switching on a null string throws on the first
        // correct drawing.
        lockPackageName = getIntent().getStringExtra("lock_package_name");
        lockFrom = getIntent().getStringExtra("lock_from");
        setupPatternView();
    }

    /**
     * 初始化手势锁
     */
    private void setupPatternView() {
        lockHelper = new PatternHelper(this);

        patternController = new PatternController(mLockPatternView);
        patternController.setListener(inputData -> {
            if (lockHelper.checkPattern(inputData)) {
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                // Any other lock_from value leaves the screen open with the pattern marked
                // correct.
                switch (lockFrom) {
                    case "lock_from_unlock":
                        lockManager.setUnlockState(lockPackageName, true);
                        lockManager.unlockPackage(lockPackageName);
                        // Components registered for this action can close themselves in response.
                        sendBroadcast(new Intent("finish_unlock_this_app"));
                        finish();
                        break;
                    case "lock_from_lock_main_activity":
                        startActivity(new Intent(ConfirmPatternActivity.this, AppLockActivity.class));
                        // Fades replace the default transition into the next screen.
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        finish();
                        break;
                    case "lock_from_setting":
                        startActivity(new Intent(ConfirmPatternActivity.this, LockSettingsActivity.class));
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        finish();
                        break;
                    case "lock_from_finish":
                        // Unlike lock_from_unlock, this path neither sets the unlock state nor
                        // sends the broadcast.
                        lockManager.unlockPackage(lockPackageName);
                        finish();
                        break;
                }
            } else {
                shake(textViewTitle);
                shake(textViewTip);
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                // Drawings under four cells show as wrong but are not counted.
                if (inputData.size() >= 4) {  // 至少4个点才尝试解锁
                    failedAttempts++;
                }

                // Once the allowed chances are used up, the handler runs on every wrong drawing,
                // short ones included. The count never goes back down in this activity.
                if (failedAttempts >= com.ralritor.prefs.IntruderSettings.getChanceCount()) {
                    // E.g. with a chance count of 3, the third counted failure makes 3 >= 3 and
                    // reaches this call; every wrong drawing after it reaches it again.
                    com.ralritor.util.FailedAttemptHandler.handleFailedAttempts(this, lockPackageName);
                }
                // At five or more failures nothing clears the wrong pattern from the view.
                if (failedAttempts < 5) {
                    // The half-second delay keeps the wrong pattern visible briefly before it is
                    // cleared.
                    mLockPatternView.postDelayed(clearPatternRunnable, 500);
                }

            }
        });
        // Attached last, after the controller's listener is set, so the first drawing already
        // reaches the check.
        mLockPatternView.setOnPatternListener(patternController);
        mLockPatternView.setTactileFeedbackEnabled(true);
    }
}
