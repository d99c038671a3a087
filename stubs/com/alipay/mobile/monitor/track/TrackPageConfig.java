// Stand-in for the mPaaS framework's TrackPageConfig (the host program's behaviour tracking): a fragment that names itself as a page for the page tracker.
package com.alipay.mobile.monitor.track;

import java.util.Map;

public interface TrackPageConfig {

    String getPageSpmId();

    Map<String, String> getExtParam();

    boolean isTrackPage();
}
