/*
 * Draws the white_img bitmap over the whole view with a circular hole cut out of it. A white
 * circle of radius 300 is drawn into an offscreen layer, and then the bitmap is XOR-composited on
 * top, so pixels where both are opaque cancel out. onSizeChanged must run before onDraw because it
 * builds srcRect, which serves as both the layer bounds and the bitmap destination. All three
 * constructors set up the same paint, XOR mode and draw filter.
 */
package com.mobile.mbank.launcher.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.mobile.mbank.launcher.R;

/**
 * 功能描述： view快速实现扣动圆角<br>
 */
public class KouCircleView extends View {
    private Context mContext;

    public int position;


    public KouCircleView(Context context) {
        super(context);
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        mDrawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.DITHER_FLAG);
    }

    public KouCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        mDrawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.DITHER_FLAG);
    }

    /**
     * 主色
     */
    Paint mPaint;
    private Bitmap mSrcBitmap;
    /**
     * Bounds from (0,0) to (w,h) used for the layer and the bitmap; null until the first
     * onSizeChanged.
     */
    RectF srcRect;
    PorterDuffXfermode mPorterDuffXfermode;
    PaintFlagsDrawFilter mDrawFilter;

    public KouCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        mDrawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.DITHER_FLAG);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        srcRect = new RectF(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reloads the bitmap from resources on every draw, and it must be set before the
        // drawBitmap call below.
        initBitmap();
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);
        // An offscreen layer keeps the XOR below from mixing with anything already behind the
        // view, and restoreToCount(sc) composites the result back.
        int sc = canvas.saveLayer(srcRect, mPaint, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // For a height of 1000 and a width of 600, the centre is (300, 200). With radius 300 the
        // circle spans y from -100 to 500, so its top falls outside the view.
        int fYCenter1 = (getHeight() / 2) - 300;
        int fXCenter1 = getWidth() / 2;
        Paint paint1 = new Paint();
        paint1.setAntiAlias(false);
        paint1.setColor(Color.WHITE);
        canvas.drawCircle(fXCenter1, fYCenter1, 300, paint1);
        // XOR clears pixels where both the circle and the bitmap are opaque. The bitmap stays
        // visible outside the circle, and the white circle shows only where the bitmap is
        // transparent.
        mPaint.setXfermode(mPorterDuffXfermode);
        canvas.drawBitmap(mSrcBitmap, null, srcRect, mPaint);
        // Clearing the xfermode means the next onDraw's saveLayer, which takes mPaint, starts
        // without XOR.
        mPaint.setXfermode(null);
        mPaint.setAntiAlias(true);
        canvas.restoreToCount(sc);

    }

    private void initBitmap() {
        // The cast requires white_img to resolve to a BitmapDrawable; any other drawable type
        // throws ClassCastException during drawing.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.white_img);
        mSrcBitmap = drawable.getBitmap();
    }


}
