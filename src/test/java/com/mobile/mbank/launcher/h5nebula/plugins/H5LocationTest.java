/*
 * Checks that getLocationInfo answers an error when the user refuses location, and answers the
 * device's last GPS fix once location is granted. The refusal is handed to the permission fragment
 * that the first call added to the page's screen. The second call's answer is waited for because
 * it arrives after the call returns.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5LocationTest extends H5PageTestBase {

    @Test
    public void thePageGetsThePositionOnceLocationIsAllowed() throws Exception {
        // Without the permission, this call asks for it through the permission fragment added to
        // the page's screen and does not answer yet.
        call("getLocationInfo", "{}");
        // The user refuses the system's question.
        screen.get().getFragmentManager().findFragmentByTag("com.mobile.mbank.base.permission.request")
                .onRequestPermissionsResult(0x7e1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        // Runs the posted work so that the refusal's answer reaches the page.
        idle();
        // A refused request answers with the 无定位权限 message.
        assertEquals("无定位权限", JSON.parseObject(result()).getString("errorMsg"));

        // The grant goes on the application, so the second call does not ask again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.0205);
        fix.setLongitude(113.7518);
        fix.setTime(System.currentTimeMillis());
        // Set as the GPS provider's last known location, which the location manager returns to the
        // second call.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        call("getLocationInfo", "{}");
        // The position answer can come after the call returns, so this waits for it.
        JSONObject position = JSON.parseObject(awaitAnswer());
        assertEquals("0", position.getString("errorCode"));
        // Compared within 1e-9, so a coordinate that is passed through unchanged matches.
        assertEquals(23.0205, position.getDoubleValue("latitude"), 1e-9);
        assertEquals(113.7518, position.getDoubleValue("longitude"), 1e-9);
        // The flag comes back as the string "true", not a JSON boolean.
        assertEquals("true", JSON.parseObject(call("locationServicesEnabled", "{}")).getString("isLocationServicesEnabled"));
    }
}
