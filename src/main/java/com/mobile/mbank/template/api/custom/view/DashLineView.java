/*
 * Draws one 3px horizontal dashed line across the middle of the view, in the colour given at
 * construction, with a stroke Paint and a reused Path.
 */
package com.mobile.mbank.template.api.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * 虚线视图
 */
public class DashLineView extends View {

    private Paint mPaint;
    private Path mPath;

    public DashLineView(Context context, int color) {
        super(context);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));  //15px为实线长度，5px为虚线间空白长度，0偏移量
        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division centres the line, so a height of 9 gives y = 4.
        int y = getHeight() / 2;

        // The Path is reused on every draw, so it is reset first or old segments would pile up.
        mPath.reset();
        mPath.moveTo(0, y);
        mPath.lineTo(getWidth(), y);
        canvas.drawPath(mPath, mPaint);
    }
}
