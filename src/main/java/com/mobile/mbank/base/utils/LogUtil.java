/*
 * Debug logging that reaches logcat only when the module's BuildConfig.DEBUG is true.
 */
package com.mobile.mbank.base.utils;

import android.util.Log;

import com.mobile.mbank.base.BuildConfig;

public class LogUtil {

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
