// Stand-in for the Nebula H5 container's H5TitleBarFrameLayout (part of the mPaaS host): the title bar's root view, whose background colour can be changed.
package com.alipay.mobile.nebula.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class H5TitleBarFrameLayout extends FrameLayout {

    private final ColorDrawable contentBgView = new ColorDrawable();

    public H5TitleBarFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(contentBgView);
    }

    /**
     * The background; setting its colour colours the bar.
     */
    public ColorDrawable getContentBgView() {
        return contentBgView;
    }
}
