/*
 * Turns lock pattern view callbacks into one callback that hands a completed pattern to the
 * registered PatternListener. clearTask clears the drawn pattern on the view. It is removed from
 * the view's pending callbacks whenever a new pattern starts or the pattern is cleared, but this
 * class never schedules it itself.
 */
package com.ralritor.pattern;

import com.ralritor.applock.lock.LockPatternView;

import java.util.List;

public class PatternController implements LockPatternView.OnPatternListener {
    public Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            // The null check lets a scheduled task run harmlessly after patternView is set to
            // null.
            if (patternView != null) {
                patternView.clearPattern();
            }
        }
    };
    public LockPatternView patternView;
    public PatternListener listener;

    public PatternController(LockPatternView patternView) {
        this.patternView = patternView;
    }

    public void setListener(PatternListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPatternStart() {
        patternView.removeCallbacks(clearTask);
    }

    @Override
    public void onPatternCleared() {
        patternView.removeCallbacks(clearTask);
        reset();
    }

    @Override
    public void onPatternComplete(List<LockPatternView.Cell> cells) {
        // A null list is ignored, and with no listener set a completed pattern is dropped.
        if (cells == null) {
            return;
        }
        if (listener != null) {
            listener.onPatternDetected(cells);
        }
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {}

    // Nothing to reset at the moment.
    private void reset() {
    }

    public interface PatternListener {
        void onPatternDetected(List<LockPatternView.Cell> pattern);
    }
}
