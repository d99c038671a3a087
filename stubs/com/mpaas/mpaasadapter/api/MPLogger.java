// Stand-in for the mPaaS adapter's MPLogger (the host program's analytics settings): the analytics channel and tracking switches; this host uploads no logs.
package com.mpaas.mpaasadapter.api;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.track.TrackIntegrator;

public class MPLogger {
    private static final String TAG = "MPLogger";
    private static final MPLogger INSTANCE = new MPLogger();

    public static MPLogger getInstance() {
        return INSTANCE;
    }

    public void setChannelId(String channelId) {
        LoggerFactory.getTraceLogger().info(TAG, "channel " + channelId);
    }

    /**
     * Alive events go to the log server, which this host does not have.
     */
    public void setReportAliveInterval(long intervalMillis) {
        LoggerFactory.getTraceLogger().info(TAG, "alive interval " + intervalMillis + " ms, not reported");
    }

    public static void trackClickEvents(boolean track) {
        TrackIntegrator.getInstance().autoTrackClick(track);
    }

    public static void trackPageEvents(boolean track) {
        TrackIntegrator.getInstance().autoTrackPage(track);
    }
}
