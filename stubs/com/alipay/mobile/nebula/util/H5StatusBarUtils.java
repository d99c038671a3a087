// Stand-in for the Nebula H5 container's H5StatusBarUtils (part of the mPaaS host): whether pages can draw under a transparent status bar, and its height.
package com.alipay.mobile.nebula.util;

import android.content.Context;
import android.os.Build;

public class H5StatusBarUtils {

    /**
     * Transparent status bars came with Android 4.4.
     */
    public static boolean isSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * The system's status bar height in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
