package com.mobile.mbank.launcher.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * The base debug log (d) plus an info line to the framework's trace log.
 */
public class LogUtil extends com.mobile.mbank.base.utils.LogUtil {

    private static final String TAG = "LogUtil";

    public static void info(String msg) {
        LoggerFactory.getTraceLogger().info(TAG, msg);
    }
}
