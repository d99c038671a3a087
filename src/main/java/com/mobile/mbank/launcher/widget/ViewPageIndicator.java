package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The guide pages' indicator: its children are the page marks; a highlight dot slides over them
 * as the pager scrolls.
 */
public class ViewPageIndicator extends LinearLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPosition;
    private float mOffset;

    public ViewPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#3399ff"));
    }

    /**
     * Moves the highlight to page position plus offset (0..1 towards the next page).
     */
    public void scroll(int position, float offset) {
        mPosition = position;
        mOffset = offset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPosition >= getChildCount()) {
            return;
        }
        View current = getChildAt(mPosition);
        View next = mPosition + 1 < getChildCount() ? getChildAt(mPosition + 1) : current;
        float cx = centerX(current) + (centerX(next) - centerX(current)) * mOffset;
        float cy = (current.getTop() + current.getBottom()) / 2f;
        float radius = Math.min(current.getWidth(), current.getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, mPaint);
    }

    private static float centerX(View view) {
        return (view.getLeft() + view.getRight()) / 2f;
    }
}
