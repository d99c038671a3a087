/*
 * Draws a crop overlay: everything outside a centred circle is dimmed with translucent black, and
 * the circle gets a white outline 2 dp wide. The circle's diameter is the view width minus twice
 * the horizontal padding, computed at draw time.
 */
package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

class ClipImageCircleVorderView extends View {

    private int mWidth;
    private int mHorizontalPadding;
    private int mVerticalPadding;
    protected final Paint outsidePaint = new Paint();
    private Paint outlinePaint = new Paint();
    private Path path;
    private int borderWidth;
    private int screenHeight;
    private int screenWidth;
    private Rect viewDrawingRect;


    public ClipImageCircleVorderView(Context context) {
        super(context);
        init(context);
    }

    public ClipImageCircleVorderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClipImageCircleVorderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Software rendering keeps canvas.clipPath with Region.Op.DIFFERENCE independent of
        // hardware-acceleration support for path clipping.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        path = new Path();
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2, getResources().getDisplayMetrics());
        viewDrawingRect = new Rect(0, 0, getWidth(), getHeight());
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // The size is captured on the first draw only, so later size changes keep the first width
        // and height.
        if (screenHeight == 0) {
            screenHeight = getHeight();
        }
        if (screenWidth == 0) {
            screenWidth = getWidth();
        }
        canvas.save();
        outlinePaint.setStrokeWidth(borderWidth);
        // With a width of 1080 px and 60 px padding, mWidth is 960, which gives a circle of radius
        // 480 around the centre.
        mWidth = screenWidth - mHorizontalPadding * 2;
        mVerticalPadding = (screenHeight - mWidth) / 2;
        path.reset();
        path.addCircle(screenWidth / 2, screenHeight / 2, mWidth / 2, Path.Direction.CW);
        outlinePaint.setColor(Color.WHITE);
        outsidePaint.setColor(Color.parseColor("#aa000000"));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        // Dim everything outside the circle, then draw the circle outline
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawRect(0, 0, screenWidth, screenHeight, outsidePaint);
        canvas.restore();
        canvas.drawPath(path, outlinePaint);

    }

    /**
     * The padding is in pixels and takes effect on the next draw; no invalidate happens here.
     */
    public void setHorizontalPadding(int mHorizontalPadding) {
        this.mHorizontalPadding = mHorizontalPadding;
    }
}
