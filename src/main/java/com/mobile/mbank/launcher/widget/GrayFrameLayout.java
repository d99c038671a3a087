/*
 * Frame layout that can draw itself and its children in grayscale. The constructor reads the first
 * GrayFrameLayout styleable attribute. When that attribute is true, the shared Paint gets a
 * zero-saturation color-matrix filter. Both draw and dispatchDraw render into an offscreen layer
 * through that Paint, so the filter is applied when the layer is restored. Without the attribute
 * the Paint has no filter, and the layer is composited unchanged.
 */
package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mobile.mbank.launcher.R;

public class GrayFrameLayout extends FrameLayout {

    private Paint mPaint = new Paint();
    boolean isGray;

    public GrayFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public GrayFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.GrayFrameLayout,defStyleAttr,0);
        // Index 0 is the first entry of the GrayFrameLayout styleable. It defaults to false, which
        // leaves the Paint without a filter.
        isGray = array.getBoolean(0,false);
        array.recycle();

        if (isGray) {
            ColorMatrix mColorMatrix = new ColorMatrix();
            mColorMatrix.setSaturation(0f);
            mPaint.setColorFilter(new ColorMatrixColorFilter(mColorMatrix));
        }
    }

    public GrayFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A null bounds value makes the layer cover the whole canvas, so every child pixel passes
        // through mPaint.
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restore();
        // Schedules another draw after each pass.
        invalidate();

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        invalidate();
    }
}
