/*
 * Forwards footprint and mtBizReport monitoring events to a monitor logger obtained through
 * reflection, and queues them until noteLoggerInited is called. Both interface methods delegate to
 * static synchronized helpers. Each helper either queues a MonitorInfo, capped at 1000 with the
 * oldest dropped, or invokes the cached Method. noteLoggerInited resolves the logger and both
 * methods, marks the monitor initialised even if that resolution failed, and then replays the
 * queue in arrival order through the same helpers.
 */
package com.alipay.dexpatch.compat;

import android.util.Log;

import com.alipay.dexpatch.DexPatchManager;
import com.alipay.dexpatch.util.DPMonitor.DPMonitorImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MonitorImpl implements DPMonitorImpl {

    private static boolean monitorInited = false;
    
    private static Object monitorLogger;
    /**
     * Holds queued events in arrival order; maps are kept by reference, so changes the caller
     * makes before replay show up in the delivered report.
     */
    private static final List<MonitorInfo> pendingInfos = Collections.synchronizedList(new ArrayList<MonitorInfo>());
    
    private static Method footprintMethod;
    private static Method mtBizReportMethod;

    /**
     * Holds the class lock that doFootprint and doMtBizReport share, so no new event can be queued
     * while the queue is being replayed and cleared.
     */
    public static synchronized void noteLoggerInited() {
        try {
            ClassLoader classLoader = DexPatchManager.getInstance().getContext().getClassLoader();
            Class<?> clazz = classLoader.loadClass("com.alipay.mobile.common.logging.api.LoggerFactory");
            Method getMonitorLoggerMethod = clazz.getMethod("getMonitorLogger");
            getMonitorLoggerMethod.setAccessible(true);
            monitorLogger = getMonitorLoggerMethod.invoke(clazz);
            clazz = monitorLogger.getClass();
            footprintMethod = clazz.getMethod("footprint", String.class, String.class, String.class, String.class, String.class, Map.class);
            footprintMethod.setAccessible(true);
            mtBizReportMethod = clazz.getMethod("mtBizReport", String.class, String.class, String.class, Map.class);
            mtBizReportMethod.setAccessible(true);
        } catch (Throwable t) {
            // Reflection errors go to LoggerImpl at error level, where they are themselves queued
            // if LoggerImpl is not yet initialised.
            LoggerImpl.trace(LoggerImpl.TRACE_LEVEL_ERROR_INT, "DexP.MonitorImpl", Log.getStackTraceString(t));
        }
        // Set even after a failed lookup, so later and replayed events take the direct path, where
        // the null checks discard them without error.
        monitorInited = true;
        // Replay reports buffered before the monitor logger was available
        for (MonitorInfo info : pendingInfos) {
            // Type 0 marks a footprint, using p0 to p4 plus the map; type 1 marks an mtBizReport,
            // using p0 to p2 plus the map, matching what the helpers store.
            if (info.type == 0) {
                doFootprint(info.p0, info.p1, info.p2, info.p3, info.p4, info.m1);
            } else if (info.type == 1) {
                doMtBizReport(info.p0, info.p1, info.p2, info.m1);
            }
        }
        pendingInfos.clear();
    }

    @Override
    public void footprint(String tag, String msg, String param1, String param2, String param3, Map<String, String> extParams) {
        doFootprint(tag, msg, param1, param2, param3, extParams);
    }

    @Override
    public void mtBizReport(String bizName, String subName, String failCode, Map<String, String> extParams) {
        doMtBizReport(bizName, subName, failCode, extParams);
    }

    private static synchronized void doFootprint(String tag, String msg, String param1, String param2, String param3, Map<String, String> extParams) {
        if (!monitorInited) {
            MonitorInfo info = new MonitorInfo();
            info.type = 0;
            info.p0 = tag;
            info.p1 = msg;
            info.p2 = param1;
            info.p3 = param2;
            info.p4 = param3;
            info.m1 = extParams;
            pendingInfos.add(info);
            // Keeps at most 1000 pending events across both kinds, removing the oldest first.
            if (pendingInfos.size() > 1000) {
                pendingInfos.remove(0);
            }
        } else {
            try {
                // Requires both the logger and the method to have been resolved; otherwise the
                // event is silently discarded.
                if (monitorLogger != null && footprintMethod != null) {
                    footprintMethod.invoke(monitorLogger, tag, msg, param1, param2, param3, extParams);
                }
            } catch (Throwable t) {
                // Invocation failures are logged instead of being passed to the caller, including
                // exceptions thrown by the target method.
                LoggerImpl.trace(LoggerImpl.TRACE_LEVEL_ERROR_INT, "DexP.MonitorImpl", Log.getStackTraceString(t));
            }
        }
    }

    private static synchronized void doMtBizReport(String bizName, String subName, String failCode, Map<String, String> extParams) {
        if (!monitorInited) {
            MonitorInfo info = new MonitorInfo();
            // mtBizReport fills only p0 to p2, so p3 and p4 stay null.
            info.type = 1;
            info.p0 = bizName;
            info.p1 = subName;
            info.p2 = failCode;
            info.m1 = extParams;
            pendingInfos.add(info);
            if (pendingInfos.size() > 1000) {
                pendingInfos.remove(0);
            }
        } else {
            try {
                if (monitorLogger != null && mtBizReportMethod != null) {
                    mtBizReportMethod.invoke(monitorLogger, bizName, subName, failCode, extParams);
                }
            } catch (Throwable t) {
                LoggerImpl.trace(LoggerImpl.TRACE_LEVEL_ERROR_INT, "DexP.MonitorImpl", Log.getStackTraceString(t));
            }
        }
    }
    
}
