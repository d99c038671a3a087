// Stand-in for Xiaomi MiPush's Logger: where MiPush writes its own log.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    /**
     * The MiPush service can't be had, so it has nothing to log; the logger is not kept.
     */
    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
