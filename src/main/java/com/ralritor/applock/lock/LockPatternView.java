/*
 * Draws a three-by-three dot grid and turns one touch stroke into an ordered list of cells.
 * onTouchEvent maps each touch point, including the historical points of a move, through hitCell
 * to a cell. addCell appends that cell once, marks it in drawn and reports a copy of the list to
 * the listener. ACTION_DOWN starts a fresh pattern, and ACTION_UP reports the pattern complete or
 * cleared and leaves it on screen until clearPattern is called. onDraw paints the dots and the
 * joining line from pattern, drawn and displayMode.
 */
package com.ralritor.applock.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A 3x3 grid of dots the user joins with one stroke. The drawn cells go to the
 * {@link OnPatternListener}; a cell passed over between two drawn cells is added as well.
 */
public class LockPatternView extends View {

    /** One dot of the grid; the instances are shared, so cells compare by identity too. */
    public static final class Cell {
        /**
         * All nine cells are built once here; of hands out these instances, so two calls with the
         * same row and column give the same object.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Rejects any row or column outside 0..2 with IllegalArgumentException; e.g. of(1, 3)
         * throws.
         */
        public static Cell of(int row, int column) {
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be in 0..2");
            }
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /** How the drawn pattern is shown. */
    public enum DisplayMode {
        /**
         * onDraw shows Correct and Animate alike in blue; only Wrong turns the drawn dots and the
         * line red.
         */
        Correct,
        Animate,
        Wrong
    }

    /**
     * Called from onTouchEvent and addCell on the UI thread; the lists passed in are unmodifiable
     * copies, so a listener may keep them.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternComplete(List<Cell> pattern);
    }

    private static final int COLOR_REGULAR = Color.parseColor("#9E9E9E");
    private static final int COLOR_CORRECT = Color.parseColor("#1E88E5");
    private static final int COLOR_WRONG = Color.parseColor("#E53935");

    private final ArrayList<Cell> pattern = new ArrayList<>(9);
    /**
     * Mirrors pattern by row and column, for constant-time duplicate checks and for coloring dots
     * in onDraw.
     */
    private final boolean[][] drawn = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inputEnabled = true;
    private boolean tactileFeedbackEnabled = true;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while it is set, onDraw extends the
     * line to touchX, touchY.
     */
    private boolean inProgress;
    private float touchX = -1;
    private float touchY = -1;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        // Six density-independent pixels; e.g. at density 3 the line is 18 pixels wide.
        pathPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    /** The cells drawn so far. */
    public List<Cell> getPattern() {
        return Collections.unmodifiableList(new ArrayList<>(pattern));
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : drawn) {
            java.util.Arrays.fill(row, false);
        }
        // Also resets the display mode, so a Wrong pattern turns back to blue once cleared.
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    private float cellWidth() {
        // Each of the three columns gets a third of the width inside the padding; e.g. width 300
        // with no padding gives 100.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /** The cell whose hit circle (a third of the cell) holds the point, or null. */
    private Cell hitCell(float x, float y) {
        float w = cellWidth();
        float h = cellHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        // The float-to-int cast cuts toward zero, so a point a little left of or above the padding
        // still lands in column or row 0; the radius test below then rejects it.
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        float radius = Math.min(w, h) / 3f;
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        // With 100 by 100 cells and no padding the radius is about 33.3: (160, 40) is 10 and -10
        // from the center (150, 50) of cell (0,1) and hits it, while (100, 50) is 50 away and
        // misses.
        if (dx * dx + dy * dy > radius * radius) {
            return null;
        }
        return Cell.of(row, column);
    }

    private void addCell(Cell cell) {
        if (!pattern.isEmpty()) {
            // A cell lying exactly between the last cell and this one is joined on the way.
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // A jump of two in a direction, or none, means a cell sits exactly between: from (0,0)
            // to (2,2) the middle is (1,1), from (0,0) to (0,2) it is (0,1), and (0,0) to (2,1)
            // has no middle.
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                Cell middle = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
                // A middle cell already drawn is passed over without being added again.
                if (!drawn[middle.row][middle.column]) {
                    drawn[middle.row][middle.column] = true;
                    pattern.add(middle);
                }
            }
        }
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (listener != null) {
            listener.onPatternCellAdded(getPattern());
        }
    }

    private void detectAndAdd(float x, float y) {
        Cell cell = hitCell(x, y);
        if (cell != null && !drawn[cell.row][cell.column]) {
            addCell(cell);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With input off the view rejects ACTION_DOWN, so the rest of that gesture is not
        // delivered here either.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new stroke starts from an empty pattern and the Correct display mode.
                clearPattern();
                inProgress = true;
                if (listener != null) {
                    listener.onPatternStart();
                }
                detectAndAdd(x, y);
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    // Batched intermediate points are checked too, so a fast swipe does not skip a
                    // cell between two move events.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        detectAndAdd(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    detectAndAdd(x, y);
                    touchX = x;
                    touchY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    inProgress = false;
                    if (listener != null) {
                        // A stroke that touched no cell counts as cleared, not as a pattern.
                        if (pattern.isEmpty()) {
                            listener.onPatternCleared();
                        } else {
                            listener.onPatternComplete(getPattern());
                        }
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    inProgress = false;
                    // A cancelled stroke is thrown away, unlike one ended by ACTION_UP.
                    clearPattern();
                    if (listener != null) {
                        listener.onPatternCleared();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        // Dots are an eighth of the smaller cell side; e.g. 100 by 120 cells give a radius of
        // 12.5.
        float radius = Math.min(cellWidth(), cellHeight()) / 8f;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                dotPaint.setColor(drawn[i][j] ? color : COLOR_REGULAR);
                canvas.drawCircle(centerX(j), centerY(i), radius, dotPaint);
            }
        }
        if (pattern.isEmpty()) {
            return;
        }
        path.rewind();
        for (int i = 0; i < pattern.size(); i++) {
            Cell cell = pattern.get(i);
            if (i == 0) {
                path.moveTo(centerX(cell.column), centerY(cell.row));
            } else {
                path.lineTo(centerX(cell.column), centerY(cell.row));
            }
        }
        if (inProgress) {
            path.lineTo(touchX, touchY);
        }
        pathPaint.setColor(color);
        canvas.drawPath(path, pathPaint);
    }
}
