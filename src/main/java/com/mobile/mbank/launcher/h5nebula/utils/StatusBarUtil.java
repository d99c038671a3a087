package com.mobile.mbank.launcher.h5nebula.utils;

import android.content.Context;

import com.mobile.mbank.base.utils.WindowUtils;

/**
 * The base status bar helpers plus the status bar height.
 */
public class StatusBarUtil extends com.mobile.mbank.base.utils.StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return WindowUtils.getStatusBarHeight(context);
    }
}
