/*
 * onDraw recomputes the square from the current size and padding on every draw. It uses the same
 * formula as ClipZoomImageView's getClipSize and keepCovered, so the two views line up only when
 * they get the same size and padding.
 */
package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Overlay that dims everything outside a centered square, as wide as the view minus the
 * horizontal padding on each side, and outlines the square in white.
 */
public class ClipImageBorderView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mBorderWidth;
    private int mHorizontalPadding;

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One dp is converted to pixels once and cut to an int: at density 2.75 the border is 2
        // px.
        mBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
    }

    /**
     * In pixels.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int size = width - 2 * mHorizontalPadding;
        // For example, 1080x1920 with padding 40 gives size 1000 and top 460, so the square spans
        // x 40 to 1040 and y 460 to 1460.
        int top = (height - size) / 2;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#aa000000"));
        canvas.drawRect(0, 0, width, top, mPaint);
        canvas.drawRect(0, top + size, width, height, mPaint);
        // The side strips cover only the square's height, so they do not overlap the top and
        // bottom bands.
        canvas.drawRect(0, top, mHorizontalPadding, top + size, mPaint);
        canvas.drawRect(width - mHorizontalPadding, top, width, top + size, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mHorizontalPadding, top, width - mHorizontalPadding, top + size, mPaint);
    }
}
