// Stand-in for the mPaaS framework's LoggerFactory (the host program's logging): trace, behaviour, monitor and log-context loggers that write to android.util.Log.
package com.alipay.mobile.common.logging.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Map;

public class LoggerFactory {

    private static final TraceLogger TRACE_LOGGER = new TraceLogger();
    private static final BehavorLogger BEHAVOR_LOGGER = new BehavorLogger();
    private static final MonitorLogger MONITOR_LOGGER = new MonitorLogger();
    private static volatile LogContext logContext = new LogContext(null);

    /**
     * Called by the Application at start; gives the log context the application's package.
     */
    public static void init(Context context) {
        logContext = new LogContext(context);
    }

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }

    public static LogContext getLogContext() {
        return logContext;
    }

    public static BehavorLogger getBehavorLogger() {
        return BEHAVOR_LOGGER;
    }

    /**
     * Reached only by reflection (the hot patch's MonitorImpl).
     */
    public static MonitorLogger getMonitorLogger() {
        return MONITOR_LOGGER;
    }

    public static class TraceLogger {
        public void verbose(String tag, String msg) {
            Log.v(tag, String.valueOf(msg));
        }

        public void debug(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void info(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        public void warn(String tag, String msg) {
            Log.w(tag, String.valueOf(msg));
        }

        public void warn(String tag, Throwable t) {
            Log.w(tag, t);
        }

        public void error(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }

        public void error(String tag, Throwable t) {
            Log.e(tag, "", t);
        }

        public void error(String tag, String msg, Throwable t) {
            Log.e(tag, String.valueOf(msg), t);
        }

        public void print(String tag, Throwable t) {
            Log.w(tag, t);
        }
    }

    public static class LogContext {
        private static final String TAG = "LogContext";
        private final Context context;
        private volatile String userId;

        LogContext(Context context) {
            this.context = context;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void notifyClientEvent(String event, Object data) {
            Log.i(TAG, "client event " + event + ": " + data);
        }

        /**
         * The application's version name, or null before init or when the package has none.
         */
        public String getProductVersion() {
            if (context == null) {
                return null;
            }
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        /**
         * No release channel is configured.
         */
        public String getChannelId() {
            return null;
        }

        /**
         * The program runs no native code of its own, so there are no native crashes to trace.
         */
        public void traceNativeCrash(String filePath, String callStack, boolean isBoot) {
            Log.d(TAG, "native crash tracing is not available");
        }
    }

    public static class BehavorLogger {
        public void event(String type, Behavor behavor) {
            Log.i("Behavor", type + " seedID=" + behavor.getSeedID() + " userId=" + logContext.userId
                    + " params=" + behavor.getExtParams());
        }
    }

    public static class MonitorLogger {
        public void footprint(String tag, String msg, String param1, String param2, String param3, Map<String, String> ext) {
            Log.i("Monitor", "footprint " + tag + ": " + msg + " " + param1 + " " + param2 + " " + param3 + " " + ext);
        }

        public void mtBizReport(String biz, String sub, String failCode, Map<String, String> ext) {
            Log.i("Monitor", "mtBizReport " + biz + "/" + sub + " " + failCode + " " + ext);
        }
    }
}
