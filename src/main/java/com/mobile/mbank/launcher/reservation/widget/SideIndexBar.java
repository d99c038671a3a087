/*
 * Draws the index entries in equal-height cells, highlights the touched one, and turns the touch
 * height into an entry index. Moving into a new cell updates the overlay text and calls the
 * listener once. Lifting or cancelling the touch clears the highlight and hides the overlay.
 * Subclasses can replace the entries with setIndexItems.
 */
package com.mobile.mbank.launcher.reservation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * A column of section entries beside a list, by default "#" (the hot cities), then "A" to "Z".
 * Touching or sliding over an entry shows it in the overlay view and reports it with its index.
 */
public class SideIndexBar extends View {

    /**
     * 27 entries, in a fixed-size list from Arrays.asList.
     */
    private static final List<String> DEFAULT_INDEX_ITEMS = Arrays.asList("#", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mIndexItems = DEFAULT_INDEX_ITEMS;
    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;
    /**
     * -1 means no entry is touched or highlighted.
     */
    private int mCurrentIndex = -1;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlayTextView = overlay;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mOnIndexChangedListener = listener;
    }

    protected void setIndexItems(List<String> items) {
        mIndexItems = items;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The max with 1 keeps an empty list from dividing by zero. For example, a 540px bar with
        // 27 entries gives 20px cells.
        float cell = getHeight() / (float) Math.max(1, mIndexItems.size());
        for (int i = 0; i < mIndexItems.size(); i++) {
            paint.setColor(i == mCurrentIndex ? Color.parseColor("#3399ff") : Color.GRAY);
            // The baseline is the cell's center plus half the text size, which places the glyphs
            // roughly in the middle of the cell.
            canvas.drawText(mIndexItems.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(View.GONE);
                }
                break;
            default:
                // For example, y = 100 on a 540px bar with 27 entries gives index 5, which is "E".
                // Touches above or below the bar give indices out of range, and these are ignored.
                int index = (int) (event.getY() / getHeight() * mIndexItems.size());
                // Further moves within the same cell report nothing again.
                if (index != mCurrentIndex && index >= 0 && index < mIndexItems.size()) {
                    mCurrentIndex = index;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(View.VISIBLE);
                        mOverlayTextView.setText(mIndexItems.get(index));
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(mIndexItems.get(index), index);
                    }
                }
                break;
        }
        invalidate();
        // Consuming the down event keeps the following move and up events coming to this view.
        return true;
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
