package com.alipay.dexpatch.compat;

/**
 * A log line held back by LoggerImpl until the logger is ready.
 */
class LogInfo {
    int level;
    String tag;
    String msg;
}
