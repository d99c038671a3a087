/*
 * Routes DexPatch log calls to a trace logger found through reflection, and buffers them until
 * noteLoggerInited is called. The five level methods and printStackTrace all go through the static
 * synchronized trace method. Before initialisation, trace queues each entry. After it, trace looks
 * up the logger and its per-level methods on each call until a real implementation turns up.
 * noteLoggerInited must be called once the logging framework is available, and it flushes the
 * queue in arrival order.
 */
package com.alipay.dexpatch.compat;

import android.util.Log;

import com.alipay.dexpatch.DexPatchManager;
import com.alipay.dexpatch.util.DPLogger.DPLoggerImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoggerImpl implements DPLoggerImpl {
    /**
     * Level values double as indexes into levelNames and traceMethods, so their order must match
     * those arrays: 0 maps to "verbose" and 4 to "error".
     */
    public static final int TRACE_LEVEL_VERBOSE_INT = 0;
    public static final int TRACE_LEVEL_DEBUG_INT = 1;
    public static final int TRACE_LEVEL_INFO_INT = 2;
    public static final int TRACE_LEVEL_WARN_INT = 3;
    public static final int TRACE_LEVEL_ERROR_INT = 4;

    private static boolean loggerInited = false;
    
    /**
     * Holds entries queued before noteLoggerInited; trace caps it at 1000 by dropping the oldest
     * entry first.
     */
    private static final List<LogInfo> pendingLogs = Collections.synchronizedList(new ArrayList<LogInfo>());
    
    private static final String[] levelNames = {"verbose", "debug", "info", "warn", "error"};
    private static final Method traceMethods[] = new Method[5];

    private static Object traceLogger;

    /**
     * Stays false while the lookup fails or returns the null-logger class, so trace repeats the
     * reflection on every call until a real logger appears.
     */
    private static boolean traceLoggerReady;

    @Override
    public void v(String tag, String log) {
        trace(TRACE_LEVEL_VERBOSE_INT, tag, log);
    }

    @Override
    public void i(String tag, String log) {
        trace(TRACE_LEVEL_INFO_INT, tag, log);
    }

    @Override
    public void w(String tag, String log) {
        trace(TRACE_LEVEL_WARN_INT, tag, log);
    }

    @Override
    public void d(String tag, String log) {
        trace(TRACE_LEVEL_DEBUG_INT, tag, log);
    }

    @Override
    public void e(String tag, String log) {
        trace(TRACE_LEVEL_ERROR_INT, tag, log);
    }

    @Override
    public void printStackTrace(String tag, Throwable throwable, String log) {
        // A null message becomes empty, so the result reads "  <stack trace>" rather than "null
        // ..."; the entry is always logged at error level.
        if (log == null) {
            log = "";
        }
        log += "  " + Log.getStackTraceString(throwable);
        trace(TRACE_LEVEL_ERROR_INT, tag, log);
    }
    
    /**
     * Sets the flag before replaying, so each queued entry takes trace's delivery branch instead
     * of being queued again; trace re-enters the class lock already held here.
     */
    public static synchronized void noteLoggerInited() {
        loggerInited = true;
        for (LogInfo log : pendingLogs) {
            trace(log.level, log.tag, log.msg);
        }
        pendingLogs.clear();
    }

    /**
     * Returns 0 when an entry is queued or delivered, and -1 when no logger or method call
     * succeeds; after init, an out-of-range level is caught by the Throwable handler and also
     * gives -1.
     */
    public static synchronized int trace(int level, String tag, String msg) {
        int result = 0;
        if (!loggerInited) {
            // Buffer until the logging framework is ready, keeping at most 1000 entries
            LogInfo log = new LogInfo();
            log.level = level;
            log.tag = tag;
            log.msg = msg;
            pendingLogs.add(log);
            // When the 1001st entry arrives, the first one is removed, which keeps the newest
            // 1000.
            if (pendingLogs.size() > 1000) {
                pendingLogs.remove(0);
            }
        } else {
            result = -1;

            // Resolve the trace logger reflectively until a non-null implementation is found
            if (!traceLoggerReady) {
                try {
                    Class<?> clazz = Class.forName("com.alipay.mobile.common.logging.api.LoggerFactory", false, DexPatchManager.getInstance().getContext().getClassLoader());
                    Method getTraceLoggerMethod = clazz.getDeclaredMethod("getTraceLogger");
                    traceLogger = getTraceLoggerMethod.invoke(null);
                    clazz = traceLogger.getClass();

                    for (int i=TRACE_LEVEL_VERBOSE_INT; i<=TRACE_LEVEL_ERROR_INT; ++i) {
                        traceMethods[i] = clazz.getMethod(levelNames[i], String.class, String.class);
                        traceMethods[i].setAccessible(true);
                    }
                } catch (Throwable ignored) {
                }
                // A NullTraceLogger instance is still invoked below for this call, but readiness
                // stays false, so the lookup runs again next time.
                if (traceLogger != null && !"com.alipay.mobile.common.logging.api.LoggerFactory$NullTraceLogger".equals(traceLogger.getClass().getName())) {
                    traceLoggerReady = true;
                }
            }

            if (traceLogger != null) {
                try {
                    // Any failure here is swallowed and the result stays -1, for example a null
                    // method entry left when the lookup loop stopped partway.
                    traceMethods[level].invoke(traceLogger, tag, msg);
                    result = 0;
                } catch (Throwable ignored) {
                }
            }
        }
        return result;
    }
   
}
