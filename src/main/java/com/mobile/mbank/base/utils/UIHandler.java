package com.mobile.mbank.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread. The methods are static; calls on an instance reach them too.
 */
public class UIHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
