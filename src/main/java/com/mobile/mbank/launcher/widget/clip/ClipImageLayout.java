package com.mobile.mbank.launcher.widget.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The crop layout of ClipActivity: the widget ClipImageLayout in its square mode, with a 20dp
 * margin beside the square.
 */
public class ClipImageLayout extends com.mobile.mbank.launcher.widget.ClipImageLayout {

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalPadding(20);
        setClipModel(false);
    }

    public void setBitmap(Bitmap bitmap) {
        setmZoomImageView(bitmap);
    }
}
