/*
 * Lists the callbacks LockPresenter makes on the pattern-creation screen, which both shows each
 * step and stores the first drawing and the stage.
 */
package com.ralritor.presenter;

import com.ralritor.applock.bean.LockStage;
import com.ralritor.applock.lock.LockPatternView;

import java.util.List;

/**
 * What the pattern-creation screen shows for each step LockPresenter takes it through.
 */
public interface PatternContract {

    interface PatternListener {
        /** The first drawing, kept until the second one is compared with it; null to forget it. */
        void setPattern(List<LockPatternView.Cell> pattern);

        void setStage(LockStage stage);

        /**
         * Called after a valid first drawing, before the confirming one.
         */
        void resetPattern();

        void clearPattern();

        /**
         * LockPresenter passes false with Correct on confirmation, and true with Correct on return
         * to the start.
         */
        void setPatternDisplay(boolean isSolid, LockPatternView.DisplayMode mode);

        /** The second drawing did not match the first: start again. */
        void showWrongPattern();

        /** The drawing is too short. */
        void showWrongPatternTip();

        void showConfirmStage();

        void onPatternConfirmed();
    }
}
