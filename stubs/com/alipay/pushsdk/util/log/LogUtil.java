// Stand-in for the mPaaS push SDK's LogUtil: the SDK's log, written to android.util.Log.
package com.alipay.pushsdk.util.log;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "mPush";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void printErr(Throwable t) {
        Log.e(TAG, "", t);
    }
}
