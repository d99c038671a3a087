/*
 * Shrinks ViewPager pages toward 0.9 scale as they move away from the center and slides their
 * horizontal pivot toward the centered page. Neighbouring pages therefore shrink against the
 * current one, while the vertical pivot stays at mid-height.
 */
package com.mobile.mbank.template.api.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleYTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.90f;
    public static final float DEFAULT_CENTER = 0.5f;

    public ScaleYTransformer()
    {
    }

    public void transformPage(View view, float position)
    {
        int pageWidth  = view.getWidth();
        int pageHeight = view.getHeight();
        view.setScaleX(0.999f); // Call requires API level 11
        view.setPivotY(pageHeight / 2);
        view.setPivotX(pageWidth / 2);

        // Pages more than one width away stay at minimum scale, pivoted on the edge nearest the
        // center.
        if (position < -1) {
            // This page is way off-screen to the left.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) //[-1,0]
            {
                // Scale grows linearly from 0.9 at -1 to 1 at 0. At -0.5 the scale is 0.95 and the
                // pivot sits at 0.75 of the width.
                float scaleFactor1 = MIN_SCALE + (1 + position) * (1 - MIN_SCALE);
                view.setScaleX(scaleFactor1);  //1->0.9
                view.setScaleY(scaleFactor1);  //1->0.9

                // Counteract the default slide transition
                view.setPivotX(pageWidth * (DEFAULT_CENTER + (1 - DEFAULT_CENTER) * (-position)));  //0.5->1.0

            }
            else  //(0,1]
            {
                // Mirrors the left side. At 0.5 the scale is 0.95 and the pivot is at 0.25 of the
                // width. Position 0 lands in this branch with scale 1 and a centered pivot.
                float scaleFactor = MIN_SCALE + (1 - position) * (1 - MIN_SCALE);
                view.setScaleX(scaleFactor);   //1->0.9
                view.setScaleY(scaleFactor);   //1->0.9

                view.setPivotX(pageWidth * ((1 - DEFAULT_CENTER) * (1 - position))); // 0.5->0

            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }

}
