/*
 * Drives two-step pattern creation for a screen that implements PatternContract.PatternListener.
 * handlePattern receives each finished drawing together with the stored first drawing and the
 * current stage, and answers by calling the listener, which keeps both the drawing and the stage.
 * onDestroy detaches the listener, so every later call does nothing.
 */
package com.ralritor.presenter;

import android.content.Context;

import com.ralritor.applock.bean.LockStage;
import com.ralritor.applock.lock.LockPatternView;
import com.ralritor.util.PatternHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a new pattern through its steps: a first drawing of at least
 * {@link PatternHelper#MIN_PATTERN_SIZE} cells, then the same drawing again.
 */
public class LockPresenter {

    private final Context context;
    private PatternContract.PatternListener listener;

    public LockPresenter(Context context, PatternContract.PatternListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * @param input the cells just drawn
     * @param first the first drawing, or null while there is none
     * @param stage the step the screen is at
     */
    public void handlePattern(List<LockPatternView.Cell> input, List<LockPatternView.Cell> first, LockStage stage) {
        if (listener == null || input == null) {
            return;
        }
        // A null first drawing sends any stage down this branch, so a FirstChoiceValid stage with
        // no stored drawing starts over instead of comparing.
        if (stage == LockStage.Introduction || stage == LockStage.ChoiceTooShort || first == null) {
            if (input.size() < PatternHelper.MIN_PATTERN_SIZE) {
                listener.setStage(LockStage.ChoiceTooShort);
                listener.showWrongPatternTip();
                return;
            }
            // A copy is stored so that later changes to input by the caller cannot alter the first
            // drawing.
            listener.setPattern(new ArrayList<>(input));
            listener.setStage(LockStage.FirstChoiceValid);
            listener.showConfirmStage();
            listener.resetPattern();
        } else if (stage == LockStage.FirstChoiceValid) {
            // List equality compares element by element in order, so the same cells drawn in a
            // different order do not match. Any other stage that has a first drawing, such as
            // ChoiceConfirmed, matches neither branch and is ignored.
            if (input.equals(first)) {
                listener.setStage(LockStage.ChoiceConfirmed);
                listener.setPatternDisplay(false, LockPatternView.DisplayMode.Correct);
                listener.onPatternConfirmed();
            } else {
                listener.setPattern(null);
                listener.setStage(LockStage.Introduction);
                listener.showWrongPattern();
            }
        }
    }

    /**
     * Moves to the given step; back at the start the first drawing is forgotten.
     */
    public void updateStage(LockStage stage) {
        if (listener == null) {
            return;
        }
        if (stage == LockStage.Introduction) {
            listener.setPattern(null);
            listener.clearPattern();
            listener.setPatternDisplay(true, LockPatternView.DisplayMode.Correct);
        }
        listener.setStage(stage);
    }

    public void onDestroy() {
        listener = null;
    }
}
