/*
 * Draws its children normally, then optionally a line over them. Both the flag and the paint
 * colour can change at any time, and each setter invalidates so the line appears, disappears or
 * recolours on the next draw.
 */
package com.mobile.mbank.template.api.imgtext.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that can draw a one-pixel line along its bottom edge, over its children.
 */
public class BorderRelativeLayout extends RelativeLayout {

    private final Paint mBorderPaint = new Paint();
    private boolean mNeedBottomBorder;

    public BorderRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setColor(Color.parseColor("#dde0e4"));
    }

    public void setNeedBottomBorder(boolean needBottomBorder) {
        mNeedBottomBorder = needBottomBorder;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mNeedBottomBorder) {
            // Drawn after super.dispatchDraw so children cannot cover it; the rect spans only the
            // last pixel row, from height-1 to height.
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), mBorderPaint);
        }
    }
}
