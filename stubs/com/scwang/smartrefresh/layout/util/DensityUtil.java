// Stand-in for SmartRefreshLayout 1.x's DensityUtil (scwang90, not on Maven Central): dp to pixel conversion at the system density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
