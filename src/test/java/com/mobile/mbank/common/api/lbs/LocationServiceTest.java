/*
 * Tests LocationServiceImpl.requestLocation under Robolectric. The first request runs with no last
 * known GPS fix and the second after one is seeded, and the listener's LocationBean results are
 * checked along with the LocationInfo left in AppCache. A second test leaves the location
 * permission ungranted and expects a permission request instead of any result.
 */
package com.mobile.mbank.common.api.lbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    /**
     * Results arrive in call order, so index 0 answers the first request and index 1 the second,
     * after a fix was seeded.
     */
    private final List<LocationBean> results = new ArrayList<>();
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationResult(LocationBean resultLocation) {
            results.add(resultLocation);
        }
    };

    @Test
    public void fixBecomesTheListenersLocationBeanAndAFailureItsErrorCode() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationServiceImpl service = new LocationServiceImpl();

        service.requestLocation(activity, listener);
        // Runs whatever the service posted to the main looper; the shadow LocationManager holds no
        // fix yet, so this first answer must carry LOCATION_GEO_ERROR.
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.0205);
        fix.setLongitude(113.7518);
        fix.setTime(System.currentTimeMillis());
        // Seeds the shadow LocationManager so the second request finds this GPS fix as the last
        // known location.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        service.requestLocation(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        assertEquals(LocationBean.LOCATION_GEO_ERROR, results.get(0).errCode);
        assertEquals(0, results.get(1).errCode);
        assertEquals(23.0205, results.get(1).latitude, 1e-9);
        assertEquals(113.7518, results.get(1).longitude, 1e-9);
        // The fix must also be stored in AppCache as LocationInfo JSON keyed by the class name,
        // with the longitude kept as text.
        LocationInfo cached = JSON.parseObject(AppCache.getInstance().getStorageData(LocationInfo.class.getName()), LocationInfo.class);
        assertEquals("113.7518", cached.longitude);
    }

    @Test
    public void withoutPermissionTheServiceAsksForItInsteadOfLocating() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new LocationServiceImpl().requestLocation(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        // With nothing granted, no result reaches the listener, and the service must request the
        // permission with request code 101.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
