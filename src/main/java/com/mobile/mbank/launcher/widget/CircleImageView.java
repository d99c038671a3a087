package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mobile.mbank.template.api.banner.RoundImageView;

/**
 * An avatar view: the picture clipped to the circle that fits the view.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setRadius((int) Math.ceil(Math.min(w, h) / 2f / getResources().getDisplayMetrics().density));
    }
}
