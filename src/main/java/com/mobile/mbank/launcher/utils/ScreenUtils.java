package com.mobile.mbank.launcher.utils;

import android.app.Activity;

import com.mobile.mbank.base.utils.WindowUtils;

/**
 * The base screen measures (getScreenWidth, getScreenHeight) plus the status bar height.
 */
public class ScreenUtils extends WindowUtils {

    public static int getStatusHeight(Activity activity) {
        return getStatusBarHeight(activity);
    }
}
