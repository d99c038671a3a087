package com.alipay.dexpatch.compat;

import java.util.Map;

/**
 * A report held back by MonitorImpl until the monitor logger is ready: type 0 a footprint (p0 to
 * p4 its tag, message and three params), type 1 a mtBizReport (p0 to p2 its biz, sub name and
 * fail code); m1 the extra params.
 */
class MonitorInfo {
    int type;
    String p0;
    String p1;
    String p2;
    String p3;
    String p4;
    Map<String, String> m1;
}
