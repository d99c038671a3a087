/*
 * Starts location updates through the LBS manager proxy. When LocationUtil.hasLocation reports no
 * location permission, it asks for the fine and coarse permissions first. The one-argument
 * requestLocation registers an internal LocationListener, whose results only feed its cache write.
 * The two-argument form forwards updates to the caller's listener. Each path uses its own
 * permission request code, and onRequestPermissionsResult uses that code to resume the matching
 * path; the host activity must forward its permission results there. The activity and both
 * listeners are kept in fields so a later request or onDestroy can unregister them.
 */
package com.mobile.mbank.common.api.lbs;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.mobile.mbank.common.api.service.LocationService;

import java.util.concurrent.TimeUnit;

/**
 * 同步获取LBS服务
 */
public class LocationServiceImpl extends LocationService implements ActivityCompat.OnRequestPermissionsResultCallback{

    /**
     * Updates are requested every 30000 ms with a 31000 ms timeout, so the timeout stays just
     * above the interval.
     */
    private static final long DEFAULT_LOCATION_INTERVAL = TimeUnit.SECONDS.toMillis(30);
    private static final long LOCATION_TIME_OUT = TimeUnit.SECONDS.toMillis(31);

    /**
     * Internal listener for the no-callback path, replaced on each getLocation(Activity) call.
     */
    private LocationListener mLocationListener;
    /**
     * Caller listener from the two-argument requestLocation, kept so it can be removed later or
     * resumed after a permission grant.
     */
    private LBSLocationListener lbsLocationListener;
    /**
     * Activity from the latest requestLocation call, needed by onRequestPermissionsResult and
     * onDestroy, which receive none.
     */
    private Activity activity;


    @Override
    public void requestLocation(Activity activity) {
        this.activity= activity;
        if(LocationUtil.hasLocation(activity)){
            getLocation(activity);
        }else{
            // Request code 100 makes a later grant resume with getLocation(activity); the listener
            // path uses 101.
            ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},100);
        }
    }

    @Override
    public void requestLocation(Activity activity, LBSLocationListener listener) {
        // A different earlier listener is unregistered so it stops getting updates; passing the
        // same listener again skips the removal.
        if (lbsLocationListener != null && lbsLocationListener != listener) {
            LBSLocationManagerProxy.getInstance().removeUpdates(activity, lbsLocationListener);
        }
        this.activity= activity;
        this.lbsLocationListener=listener;
        if(LocationUtil.hasLocation(activity)){
            getLocation(activity,listener);
        }else{
            ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},101);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    /**
     * 定位服务同步获取位置
     * @param activity 当前Activity
     */
    public void getLocation(Activity activity){
        if (activity != null) {
            // Removing the previous internal listener first keeps repeated calls from stacking
            // registrations.
            if (mLocationListener != null) {
                LBSLocationManagerProxy.getInstance().removeUpdates(activity, mLocationListener);
            }
            mLocationListener = new LocationListener();
            LBSLocationManagerProxy.getInstance().
                    doRequestLocationUpdates(activity, false, mLocationListener,
                            DEFAULT_LOCATION_INTERVAL, LOCATION_TIME_OUT, true,
                            "test", false, "F");
        }
    }

    /**
     * 定位服务同步获取位置
     * @param activity 当前Activity
     * @param listener 异步回调
     */
    public void getLocation(Activity activity, LBSLocationListener listener){
        // Unlike getLocation(Activity), this removes no earlier registration itself;
        // requestLocation does that before reaching it.
        if (activity != null && listener!=null) {
            LBSLocationManagerProxy.getInstance().
                    doRequestLocationUpdates(activity, false, listener,
                            DEFAULT_LOCATION_INTERVAL, LOCATION_TIME_OUT, true,
                            "test", false, "F");
        }
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        // Removal needs the activity stored by requestLocation; if none was stored, nothing is
        // unregistered.
        if (activity != null) {
            if (mLocationListener != null) {
                LBSLocationManagerProxy.getInstance().removeUpdates(activity, mLocationListener);
                mLocationListener = null;
            }
            if (lbsLocationListener != null) {
                LBSLocationManagerProxy.getInstance().removeUpdates(activity, lbsLocationListener);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // Math.min keeps the loop inside both arrays if their lengths differ, and the first
            // granted location entry starts the request and ends the search.
            int size = Math.min(permissions.length,grantResults.length);
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(permissions[i], Manifest.permission.ACCESS_FINE_LOCATION)
                        || TextUtils.equals(permissions[i], Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        getLocation(activity);
                        return;
                    }
                }
            }
        }else if(requestCode == 101){
            // Same scan as for code 100, but a grant resumes the caller-listener path. If neither
            // location permission is granted, the method returns without starting updates or
            // notifying any listener.
            int size = Math.min(permissions.length,grantResults.length);
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(permissions[i], Manifest.permission.ACCESS_FINE_LOCATION)
                        || TextUtils.equals(permissions[i], Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        getLocation(activity,lbsLocationListener);
                        return;
                    }
                }
            }
        }
    }
}
