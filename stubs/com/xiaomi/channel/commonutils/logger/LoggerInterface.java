// Stand-in for Xiaomi MiPush's LoggerInterface: the app's sink for MiPush's log.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String content);
}
