/*
 * Draws a square 3x3 grid of dots and tracks a finger across it. onTouchEvent resets the pattern
 * on touch-down, adds each dot the finger comes close to through addDotAt, and hands a copy of the
 * pattern to every listener when the touch ends. onDraw paints the line through the chosen dots,
 * extended to the finger while drawing, and then the dots, with colours picked by viewMode. The
 * pattern and its colours stay on screen after release until clearPattern or the next touch-down
 * resets them.
 */
package com.mobile.mbank.common.api.patternlock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mobile.mbank.common.api.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots on which the user draws a pattern with a finger. Listeners hear the start,
 * each dot added, the finished pattern and the clearing. The host shows the check of a pattern with
 * setViewMode (CORRECT or WRONG colours) and starts over with clearPattern.
 */
public class PatternLockView extends View {

    /**
     * Modes for setViewMode; any value other than CORRECT or WRONG draws with the default and
     * select colours.
     */
    public static final int AUTO_DRAW = 0;
    public static final int CORRECT = 1;
    public static final int WRONG = 2;

    private static final int DOT_COUNT = 3;

    /**
     * Dots are created once here, so the pattern and the listeners' lists hold these same objects;
     * Dot does not override equals, so contains compares by identity.
     */
    private final Dot[][] dots = new Dot[DOT_COUNT][DOT_COUNT];
    /**
     * Chosen dots in the order they were touched; addDotAt keeps each dot to one entry.
     */
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotDefaultSize;
    private final int dotSelectSize;
    private final int dotDefaultColor;
    private final int dotSelectColor;
    private final int dotCorrectColor;
    private final int dotWrongColor;
    private final int pathDefaultColor;
    private final int pathCorrectColor;
    private final int pathWrongColor;
    private int viewMode = AUTO_DRAW;
    private float touchX;
    private float touchY;
    /**
     * True between touch-down and release; only then does onDraw extend the line to the finger.
     */
    private boolean drawing;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                dots[row][column] = new Dot(row, column);
            }
        }
        // Each attribute falls back to a resource default when the layout does not set it, and the
        // array is recycled once everything has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PatternLockView);
        dotDefaultSize = a.getDimensionPixelSize(R.styleable.PatternLockView_dotDefaultSize,
                getResources().getDimensionPixelSize(R.dimen.pattern_lock_dot_size));
        dotSelectSize = a.getDimensionPixelSize(R.styleable.PatternLockView_dotSelectSize,
                getResources().getDimensionPixelSize(R.dimen.pattern_lock_dot_selected_size));
        dotDefaultColor = a.getColor(R.styleable.PatternLockView_dotDefaultColor, color(R.color.pattern_lock_dot_default));
        dotSelectColor = a.getColor(R.styleable.PatternLockView_dotSelectColor, color(R.color.pattern_lock_dot_select));
        dotCorrectColor = a.getColor(R.styleable.PatternLockView_dotCorrectColor, color(R.color.pattern_lock_dot_correct));
        dotWrongColor = a.getColor(R.styleable.PatternLockView_dotWrongColor, color(R.color.pattern_lock_dot_wrong));
        pathDefaultColor = a.getColor(R.styleable.PatternLockView_pathDefaultColor, color(R.color.pattern_lock_path_default));
        pathCorrectColor = a.getColor(R.styleable.PatternLockView_pathCorrectColor, color(R.color.pattern_lock_path_correct));
        pathWrongColor = a.getColor(R.styleable.PatternLockView_pathWrongColor, color(R.color.pattern_lock_path_wrong));
        pathPaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.PatternLockView_pathWidth,
                getResources().getDimensionPixelSize(R.dimen.pattern_lock_path_width)));
        a.recycle();
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private int color(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    /**
     * Calls onCleared on every listener, even when the pattern was already empty.
     */
    public void clearPattern() {
        pattern.clear();
        viewMode = AUTO_DRAW;
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the view square at the smaller side, which lets cellSize use the width for rows as
        // well as columns.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return getWidth() / (float) DOT_COUNT;
    }

    private float centerOf(int index) {
        // For example, a 300 px view has 100 px cells, so index 1 is centred at 150.
        return (index + 0.5f) * cellSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so it receives no further events of that gesture.
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch-down starts a new pattern and drops any CORRECT or WRONG colours without
                // calling onCleared.
                pattern.clear();
                viewMode = AUTO_DRAW;
                drawing = true;
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                addDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                addDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                // Listeners get a copy, so later touches do not change the list they hold; a
                // gesture that hit no dot reports onCleared instead of onComplete.
                List<Dot> drawn = new ArrayList<>(pattern);
                for (PatternLockViewListener listener : listeners) {
                    if (drawn.isEmpty()) {
                        listener.onCleared();
                    } else {
                        listener.onComplete(drawn);
                    }
                }
                break;
            default:
                // Other actions are not consumed and cause no redraw.
                return false;
        }
        // Redraws after each handled action so the line follows the finger.
        invalidate();
        return true;
    }

    /**
     * A dot is hit within a third of a cell from its centre, and each dot is taken once.
     */
    private void addDotAt(float x, float y) {
        // With 100 px cells, (160, 40) falls in column 1, row 0, about 14 px from that dot's
        // centre (150, 50) and within the 33 px radius, so it is taken; (190, 40) is about 41 px
        // away and is not. The cast truncates toward zero, so a touch slightly left of the view
        // maps to column 0, and the distance test then rejects it.
        int column = (int) (x / cellSize());
        int row = (int) (y / cellSize());
        if (row < 0 || row >= DOT_COUNT || column < 0 || column >= DOT_COUNT
                || Math.hypot(x - centerOf(column), y - centerOf(row)) > cellSize() / 3) {
            return;
        }
        Dot dot = dots[row][column];
        // Passing over a dot that is already chosen adds nothing and sends no progress.
        if (pattern.contains(dot)) {
            return;
        }
        pattern.add(dot);
        // Each listener gets a snapshot of the pattern as it stands after this dot.
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener listener : listeners) {
            listener.onProgress(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        pathPaint.setColor(viewMode == CORRECT ? pathCorrectColor : viewMode == WRONG ? pathWrongColor : pathDefaultColor);
        if (!pattern.isEmpty()) {
            Path path = new Path();
            for (int i = 0; i < pattern.size(); i++) {
                Dot dot = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerOf(dot.column), centerOf(dot.row));
                } else {
                    path.lineTo(centerOf(dot.column), centerOf(dot.row));
                }
            }
            if (drawing) {
                path.lineTo(touchX, touchY);
            }
            // The line is drawn before the dots, so the dots cover its ends.
            canvas.drawPath(path, pathPaint);
        }
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                boolean selected = pattern.contains(dots[row][column]);
                if (!selected) {
                    dotPaint.setColor(dotDefaultColor);
                } else {
                    // Chosen dots take the mode's colour, and in AUTO_DRAW the select colour.
                    dotPaint.setColor(viewMode == CORRECT ? dotCorrectColor : viewMode == WRONG ? dotWrongColor : dotSelectColor);
                }
                // Sizes are diameters, so the radius is half; chosen dots use the select size.
                canvas.drawCircle(centerOf(column), centerOf(row), (selected ? dotSelectSize : dotDefaultSize) / 2f, dotPaint);
            }
        }
    }

    /**
     * One dot of the grid, row and column counted from 0 at the top left.
     */
    public static class Dot {
        private final int row;
        private final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }
}
