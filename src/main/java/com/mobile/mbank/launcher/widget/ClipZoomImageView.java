/*
 * All image state lives in mMatrix. initMatrix sets the starting fit once per drawable or layout
 * change; pinches arrive through the ScaleGestureDetector in onScale, and drags through
 * onTouchEvent. Each change is posted to mMatrix, pulled back by keepCovered, then applied with
 * setImageMatrix. clip renders the view and cuts out the square, using the same geometry as the
 * overlay.
 */
package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The picture under the crop overlay: it starts scaled to cover the centered crop square, can be
 * pinched (up to four times that) and dragged, and never leaves a gap in the square. clip()
 * returns the square as a bitmap.
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    private static final float MAX_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private int mHorizontalPadding;
    private float mInitScale = 1f;
    private boolean mInitialized;
    private float mLastX;
    private float mLastY;
    private int mLastPointerCount;

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, this);
    }

    /**
     * In pixels: the gap between the crop square and the view's left and right edges.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Cleared so a new picture gets its own starting fit instead of keeping the old zoom.
        mInitialized = false;
        initMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            mInitialized = false;
        }
        initMatrix();
    }

    private void initMatrix() {
        Drawable d = getDrawable();
        // ImageView's constructor can call setImageDrawable for an XML src before mScaleDetector
        // is assigned, and before layout the width is 0. onLayout calls this again once a size
        // exists.
        if (mInitialized || mScaleDetector == null || d == null || getWidth() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        float clipSize = getClipSize();
        // The larger ratio makes the shorter side equal to the square: a 1000 square and a
        // 2000x1500 picture give max(0.5, 0.67)=0.67, about 1333x1000.
        mInitScale = Math.max(clipSize / dw, clipSize / dh);
        mMatrix.reset();
        // Centring first and then scaling about the view's centre keeps the picture centred over
        // the centred square.
        mMatrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
        mMatrix.postScale(mInitScale, mInitScale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(mMatrix);
        mInitialized = true;
    }

    private int getClipSize() {
        return getWidth() - 2 * mHorizontalPadding;
    }

    /**
     * mMatrix only ever gets uniform scales and translations, so the X scale is the zoom.
     */
    private float getScale() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        float scale = getScale();
        float factor = detector.getScaleFactor();
        // Clamps the product to between mInitScale and 4 x mInitScale, then turns it back into a
        // factor. At init 0.67, a scale of 2.5 with factor 1.2 targets 3.0, which becomes 2.67, so
        // the factor is about 1.07.
        float target = Math.max(mInitScale, Math.min(scale * factor, mInitScale * MAX_ZOOM));
        factor = target / scale;
        mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        // Scaling about an off-centre focus can pull an edge inside the square, so the position is
        // corrected before display.
        keepCovered();
        setImageMatrix(mMatrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        int count = event.getPointerCount();
        float x = 0;
        float y = 0;
        // Pans by the centroid of all pointers, so a two-finger pinch also moves the picture with
        // its centre.
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // When a finger lands or lifts, the centroid jumps; restarting from the new centroid keeps
        // that jump from being applied as a drag.
        if (count != mLastPointerCount) {
            mLastX = x;
            mLastY = y;
        }
        mLastPointerCount = count;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (getDrawable() != null) {
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                    keepCovered();
                    setImageMatrix(mMatrix);
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the picture back so that it covers the whole crop square.
     */
    private void keepCovered() {
        Drawable d = getDrawable();
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float left = mHorizontalPadding;
        float right = getWidth() - mHorizontalPadding;
        float top = (getHeight() - getClipSize()) / 2f;
        float bottom = top + getClipSize();
        float dx = 0;
        float dy = 0;
        // While the scale is at least mInitScale, the picture is never narrower or shorter than
        // the square. So at most one edge per axis can be inside it, and an else-if is enough.
        if (rect.left > left) {
            dx = left - rect.left;
        } else if (rect.right < right) {
            dx = right - rect.right;
        }
        if (rect.top > top) {
            dy = top - rect.top;
        } else if (rect.bottom < bottom) {
            dy = bottom - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    /**
     * The crop square as it is shown.
     */
    public Bitmap clip() {
        // Draws the whole view, matrix included, into a full-size ARGB_8888 bitmap (4 bytes per
        // pixel, about 8.3 MB at 1080x1920), then crops the square from it.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        int size = getClipSize();
        return Bitmap.createBitmap(bitmap, mHorizontalPadding, (getHeight() - size) / 2, size, size);
    }
}
