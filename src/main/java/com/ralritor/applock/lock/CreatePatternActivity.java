/*
 * Runs the pattern-creation screen. Each finished drawing on the LockPatternView goes through a
 * PatternController to LockPresenter.handlePattern, together with the pattern and stage this
 * activity holds at that moment. The overridden PatternListener methods are the side the
 * presenter, built with this activity, can call to store the pattern and stage and to change the
 * texts and the view. Once the pattern is confirmed it is saved with PatternHelper. The EXTRA_TYPE
 * extra then decides whether the screen returns RESULT_OK to its caller or switches the lock on
 * and opens AppLockActivity.
 */
package com.ralritor.applock.lock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralritor.applock.AppLockActivity;
import com.ralritor.applock.LockService;
import com.ralritor.applock.base.AppLockBaseActivity;
import com.ralritor.applock.bean.LockStage;
import com.ralritor.core.R;
import com.ralritor.pattern.PatternController;
import com.ralritor.presenter.LockPresenter;
import com.ralritor.presenter.PatternContract.PatternListener;
import com.ralritor.ads.AppSettings;
import com.ralritor.util.PatternHelper;

import java.util.List;

/**
 * Screen for creating a pattern. The presenter moves through the stages and this activity shows
 * each one; on confirmation the pattern is saved.
 */
public class CreatePatternActivity extends AppLockBaseActivity implements PatternListener {

    /**
     * Key of the int extra that picks what happens after confirmation; LockSettingsActivity sends
     * TYPE_RESULT together with startActivityForResult.
     */
    public static final String EXTRA_TYPE = "TYPE";
    public static final int TYPE_START = 0;
    public static final int TYPE_RESULT = 1;

    @BindView(R.id.text_create_pattern_title)
    public TextView textViewTitle;
    @BindView(R.id.text_create_pattern_tip)
    public TextView textViewTip;
    @BindView(R.id.lock_pattern_view)
    public LockPatternView mLockPatternView;
    @BindView(R.id.text_reset)
    public TextView textViewReset;

    /**
     * Starts at Introduction and changes only through setStage; it is passed to the presenter with
     * every drawing.
     */
    public LockStage stage = LockStage.Introduction;
    public LockPresenter lockPresenter;
    public PatternController patternController;
    public PatternHelper patternStorage;

    /**
     * Held between drawings and handed to the presenter with each new input; it is saved when the
     * pattern is confirmed.
     */
    public List<LockPatternView.Cell> pattern = null;

    /**
     * Posted on the pattern view after a wrong drawing. The null check covers a run after unbind
     * has cleared the field.
     */
    public Runnable resetPatternTask = new Runnable() {

        @Override
        public void run() {
            if (mLockPatternView != null) {
                mLockPatternView.clearPattern();
            }
        }
    };

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isHomeEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_gesture;
    }

    @Override
    public void initView() {
        super.initView();
        // The activity is passed both as the context and as the PatternListener.
        lockPresenter = new LockPresenter(this, this);
        setupPatternView();
    }

    @Override
    public void setPattern(List<LockPatternView.Cell> pattern) {
        this.pattern = pattern;
    }

    @Override
    public void setStage(LockStage stage) {
        this.stage = stage;
    }

    private void setupPatternView() {
        // Kept in a field because onPatternConfirmed saves through it.
        patternStorage = new PatternHelper(this);

        patternController = new PatternController(mLockPatternView);
        // Reads pattern and stage when each drawing ends, not at setup, so values set later
        // through setPattern and setStage apply.
        patternController.setListener(inputData -> lockPresenter.handlePattern(inputData, pattern, stage));
        mLockPatternView.setOnPatternListener(patternController);
        // Each cell the view adds triggers a haptic tap.
        mLockPatternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public void resetPattern() {
        clearPattern();
    }

    @OnClick(R.id.text_reset)
    public void clickReset() {
        showIntroduction();
    }

    @Override
    public void clearPattern() {
        if (mLockPatternView != null) {
            mLockPatternView.clearPattern();
        }
    }

    /**
     * isSolid true lets touches through; false makes the view's onTouchEvent return false, so
     * drawing is ignored. The mode only changes colors: Wrong draws the drawn dots and the line
     * red, the other modes blue.
     */
    @Override
    public void setPatternDisplay(boolean isSolid, LockPatternView.DisplayMode mode) {
        if (isSolid) {
            mLockPatternView.enableInput();
        } else {
            mLockPatternView.disableInput();
        }
        mLockPatternView.setDisplayMode(mode);
    }

    /**
     * Tells the presenter to go back to Introduction and restores the first-stage texts; the reset
     * link that showConfirmStage made visible is hidden again.
     */
    private void showIntroduction() {
        lockPresenter.updateStage(LockStage.Introduction);
        textViewTitle.setText(getString(R.string.draw_unlock_pattern));
        textViewTip.setText(getString(R.string.draw_unlock_pattern_tip));
        textViewReset.setVisibility(View.GONE);
    }

    /**
     * Clears after 300 ms, sooner than the 500 ms of showWrongPatternTip, and also restores the
     * introduction texts, while the tip variant changes only the tip text.
     */
    @Override
    public void showWrongPattern() {
        shake(textViewTitle);
        shake(textViewTip);
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // Removing first keeps one reset pending, so a quick second wrong drawing is not cleared
        // early by the first timer.
        mLockPatternView.removeCallbacks(resetPatternTask);
        mLockPatternView.postDelayed(resetPatternTask, 300);

        textViewTitle.setText(getString(R.string.draw_unlock_pattern));
        textViewTip.setText(getString(R.string.draw_unlock_pattern_tip));
        textViewReset.setVisibility(View.GONE);
    }

    @Override
    public void showWrongPatternTip() {
        shake(textViewTitle);
        shake(textViewTip);
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // Same cancel-then-post as in showWrongPattern, so only the newest wrong drawing schedules
        // a clear.
        mLockPatternView.removeCallbacks(resetPatternTask);
        mLockPatternView.postDelayed(resetPatternTask, 500);
        textViewTip.setText(getString(R.string.wrong_pattern_tip));
    }

    @Override
    public void showConfirmStage() {
        textViewTitle.setText(R.string.confirm_pattern);
        textViewTip.setText(R.string.confirm_pattern_tip);
        // The reset link appears only in this stage; clicking it calls showIntroduction.
        textViewReset.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPatternConfirmed() {
        // Saves before looking at the type, so both paths leave with the pattern stored.
        patternStorage.savePattern(pattern);
        clearPattern();
        // A missing extra counts as TYPE_START. Any other value only saves and clears, leaving the
        // screen open.
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_START);

        switch (type) {
            case TYPE_RESULT:
                setResult(Activity.RESULT_OK);
                // finish after setResult sends RESULT_OK back to the caller's onActivityResult.
                finish();
                break;
            case TYPE_START:
                openMainAndFinish();
                break;
        }
    }

    private void openMainAndFinish() {
        // Marks app lock as on and is_lock as false, then starts the service and the main screen.
        AppSettings.getInstance().putBoolean("app_lock_state", true);
        startService(new Intent(this, LockService.class));
        AppSettings.getInstance().putBoolean("is_lock", false);
        startActivity(new Intent(this, AppLockActivity.class));
        // finish removes this screen, so back from AppLockActivity does not return to pattern
        // creation.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // lockPresenter is created in initView, which must have run before this.
        lockPresenter.onDestroy();
    }
}
