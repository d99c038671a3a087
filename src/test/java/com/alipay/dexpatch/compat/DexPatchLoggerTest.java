/*
 * Checks that the patch framework's logger and monitor write to Android's log, read back through
 * Robolectric's ShadowLog by tag. Logger calls keep their tag and level, and each monitor call is
 * logged as one formatted line under the Monitor tag.
 */
package com.alipay.dexpatch.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DexPatchLoggerTest {

    @Test
    public void patchLogAndMonitorRecordsReachFrameworkLogger() {
        LoggerImpl logger = new LoggerImpl();
        logger.w("DexP", "patch loaded");
        // Even with a null third argument, the throwable's class and message are logged at error
        // level.
        logger.printStackTrace("DexP", new IllegalStateException("boom"), null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DexP");
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("patch loaded", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertTrue(logs.get(1).msg.contains("IllegalStateException: boom"));

        MonitorImpl monitor = new MonitorImpl();
        monitor.footprint("DexP", "apply", "p1", "p2", "p3", Collections.singletonMap("k", "v"));
        // A null last argument is printed as the text null.
        monitor.mtBizReport("DexPatch", "install", "E1", null);
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("Monitor");
        assertEquals("footprint DexP: apply p1 p2 p3 {k=v}", reports.get(0).msg);
        assertEquals("mtBizReport DexPatch/install E1 null", reports.get(1).msg);
    }
}
