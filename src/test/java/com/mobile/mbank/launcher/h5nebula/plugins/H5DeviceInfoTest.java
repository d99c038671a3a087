/*
 * Checks that the page gets a device fingerprint answer and a client info object whose OS,
 * version, OS release and screen width match the running device.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5DeviceInfoTest extends H5PageTestBase {

    @Test
    public void deviceFingerprintAndClientInfoReachThePage() {
        // In this environment the fingerprint comes back as an empty string result.
        assertEquals("{\"result\":\"\"}", call("getDeviceFingerprint", "{}"));

        JSONObject info = JSON.parseObject(call("clientInfo", "{}"));
        assertEquals("android", info.getString("os"));
        assertEquals("1.0", info.getString("versionName"));
        assertEquals(Build.VERSION.RELEASE, info.getString("osVer"));
        // The screen width is compared with the application's own display metrics, so the check
        // holds for any configured screen size.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels,
                info.getJSONObject("phoneScreen").getIntValue("screenWidth"));
    }
}
