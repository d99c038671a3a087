// Stand-in for the mPaaS LBS component's LBSLocationManagerProxy (the location device): answers with the newest last-known position of the device's LocationManager, reverse-geocoded by Android's Geocoder.
package com.alipay.mobile.common.lbs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class LBSLocationManagerProxy {

    public static final int ERROR_NO_PERMISSION = 12;
    public static final int ERROR_NO_LOCATION = 13;

    private static final LBSLocationManagerProxy INSTANCE = new LBSLocationManagerProxy();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static LBSLocationManagerProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Answers once, on the main thread, with onLocationUpdate or onLocationFailed. The interval,
     * timeout and cache settings only matter to a real positioning engine.
     */
    public void doRequestLocationUpdates(final Context context, boolean needAddress, final LBSLocationListener listener,
                                         long interval, long timeout, boolean cacheable, String bizType,
                                         boolean isHighAccuracy, String reserved) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    listener.onLocationFailed(ERROR_NO_PERMISSION);
                    return;
                }
                Location location = lastKnownLocation(context);
                if (location == null) {
                    listener.onLocationFailed(ERROR_NO_LOCATION);
                } else {
                    // This stub ignores needAddress and reverse-geocodes every fix, so the address
                    // fields may be filled even when needAddress is false; in mPaaS, needAddress
                    // chooses whether the address is looked up.
                    listener.onLocationUpdate(new LBSLocation(location, geocode(context, location)));
                }
            }
        });
    }

    /**
     * Stops a listener's updates; this stand-in answers each request once, so it holds none.
     */
    public void removeUpdates(Context context, LBSLocationListener listener) {
    }

    @SuppressWarnings("MissingPermission")
    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    private static Address geocode(Context context, Location location) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException e) {
            return null;
        }
    }
}
