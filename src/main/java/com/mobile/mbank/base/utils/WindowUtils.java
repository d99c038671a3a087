/*
 * Reads screen size, status bar height and display cutout state from a context's resources and
 * activity window.
 */
package com.mobile.mbank.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.WindowInsets;

public class WindowUtils {

    public static int getScreenWidth(Context context) {
        // Sizes come from the resources' display metrics, so they follow the orientation at call
        // time.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen "status_bar_height"; 0 when the platform defines none.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * True when the activity behind context shows on a screen with a cutout (notch).
     */
    public static boolean isConcaveScreens(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; an application context ends the
        // loop and gives false.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Display cutouts are reported only from API 28 (P) on.
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // getRootWindowInsets is null before the decor view is attached, so an early call gives
        // false even on a screen with a cutout.
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
