/*
 * Forwards debug and error messages to the trace logger from LoggerFactory, prefixing each tag
 * with "[scan]", so a tag "Camera" is logged as "[scan]Camera". errorWithMessage also passes a
 * message alongside the throwable.
 */
package com.taobao.ma.common.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class ScanLog {

    public static void debug2(final String tag, final String keyString) {
        LoggerFactory.getTraceLogger().debug("[scan]" + tag,
                keyString);
    }

    public static void error2(final String tag, final Throwable e) {
        LoggerFactory.getTraceLogger().error("[scan]" + tag, e);
    }

    public static void errorWithMessage(final String tag, final String message,final Throwable e) {
        LoggerFactory.getTraceLogger().error("[scan]" + tag, message ,e);
    }

}
