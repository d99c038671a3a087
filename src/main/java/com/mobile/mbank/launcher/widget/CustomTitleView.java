package com.mobile.mbank.launcher.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Fades its background in as scrolling accumulates. Offsets are summed in one of two counters, and
 * the background alpha is set to counter / distance * 255. The distance is upperSlideAlphaDistance
 * for upward offsets and the view's own height for the others. A negative sum resets its counter
 * and the alpha to 0.
 */
public class CustomTitleView extends LinearLayout {
    private static final String TAG = "CustomTitleView";
    private int upperSlideAlphaDistance;
    private int upperSlipDy;
    private int downSlipDy;

    public CustomTitleView(Context context) {
        super(context);
    }

    public CustomTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUpperSlideAlphaDistance(int upperSlideAlphaDistance) {
        this.upperSlideAlphaDistance = upperSlideAlphaDistance;
        this.upperSlipDy = 0;
    }

    /**
     * Drawable.getAlpha needs API 19, hence the KitKat target.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setOffsetAlpha(int offset, boolean isUpper) {
        Drawable background = getBackground();
        if (background != null) {
            if (isUpper) {
                upperSlipDy += offset;
                LoggerFactory.getTraceLogger().debug(TAG, "upperSlipDy " + upperSlipDy);
                if (upperSlipDy < upperSlideAlphaDistance) {
                    if (upperSlipDy < 0) {
                        background.setAlpha(0);
                        upperSlipDy = 0;
                    } else {
                        // With a distance of 300 and a counter of 150, alpha is 150 / 300 * 255 =
                        // 127.5, truncated to 127.
                        background.setAlpha((int) (upperSlipDy * 1.0f / upperSlideAlphaDistance * 255));
                    }
                } else {
                    // Past the distance the counter is not clamped, so scrolling back must first
                    // undo the excess before the alpha drops below 255.
                    if (background.getAlpha() < 255) {
                        background.setAlpha(255);
                    }
                }
            } else {
                downSlipDy += offset;
                LoggerFactory.getTraceLogger().debug(TAG, "downSlipDy " + downSlipDy);
                if (downSlipDy < getHeight()) {
                    if (downSlipDy < 0) {
                        background.setAlpha(0);
                        downSlipDy = 0;
                    } else {
                        background.setAlpha((int) (downSlipDy * 1.0f / getHeight() * 255));
                    }
                }else {
                    if (background.getAlpha()<255){
                        background.setAlpha(255);
                    }
                }


            }

        }
    }

    /**
     * setUpperSlideAlphaDistance also clears the upper counter; this method clears both.
     */
    public void resetSlideDistance() {
        this.downSlipDy = 0;
        this.upperSlipDy = 0;
    }
}
