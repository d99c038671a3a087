/*
 * Stacks a ClipZoomImageView under either ClipImageCircleVorderView or ClipImageBorderView, chosen
 * by setClipModel, and forwards bitmap and clip calls to the zoom view. setHorizontalPadding must
 * come before setClipModel, which converts the stored value from dp to pixels and passes it to
 * both the overlay and the zoom view. setmZoomImageView and clip need setClipModel to have run
 * first.
 */
package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

public class ClipImageLayout extends RelativeLayout {
    private ClipZoomImageView mZoomImageView;
    private ClipImageBorderView mClipImageView;
    private ClipImageCircleVorderView mClipImageCircleVorderView;
    private int mHorizontalPadding = 0;

    private boolean isCirle = false;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmZoomImageView(Bitmap bitmap) {
        mZoomImageView.setImageBitmap(bitmap);
    }


    public void setHorizontalPadding(int mHorizontalPadding) {
        this.mHorizontalPadding = mHorizontalPadding;
    }

    public Bitmap clip() {
        return mZoomImageView.clip();
    }


    /**
     * Each call creates and adds a fresh set of child views and converts the stored padding from
     * dp again.
     */
    public void setClipModel(boolean isCirle) {
        mZoomImageView = new ClipZoomImageView(getContext());
        mClipImageView = new ClipImageBorderView(getContext());
        mClipImageCircleVorderView= new ClipImageCircleVorderView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // The zoom view is added first so the chosen overlay draws above it.
        addView(mZoomImageView, lp);
        mHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                mHorizontalPadding, getResources().getDisplayMetrics());
        if (isCirle) {
            mClipImageCircleVorderView.setHorizontalPadding(mHorizontalPadding);
            addView(mClipImageCircleVorderView, lp);
        }else {
            mClipImageView.setHorizontalPadding(mHorizontalPadding);
            addView(mClipImageView, lp);
        }

        mZoomImageView.setHorizontalPadding(mHorizontalPadding);

    }
}
