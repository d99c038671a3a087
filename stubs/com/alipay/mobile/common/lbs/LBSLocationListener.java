// Stand-in for the mPaaS LBS component's LBSLocationListener: receives a location fix or a failure code.
package com.alipay.mobile.common.lbs;

public interface LBSLocationListener {
    void onLocationUpdate(LBSLocation location);

    void onLocationFailed(int errorCode);
}
