package com.mobile.mbank.base.utils;

import android.util.Log;

public class CheckUtil {

    /**
     * Debug check: logs the caller's stack when the condition does not hold.
     */
    public static void d(boolean condition) {
        if (!condition) {
            Log.e("CheckUtil", "check failed", new Throwable());
        }
    }
}
