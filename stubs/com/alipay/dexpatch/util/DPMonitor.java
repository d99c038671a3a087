// Stand-in for mPaaS's DPMonitor (hot patch): the monitor interface that the app's adapter implements.
package com.alipay.dexpatch.util;

import java.util.Map;

public class DPMonitor {

    public interface DPMonitorImpl {
        void footprint(String tag, String msg, String param1, String param2, String param3, Map<String, String> extParams);

        void mtBizReport(String bizName, String subName, String failCode, Map<String, String> extParams);
    }
}
