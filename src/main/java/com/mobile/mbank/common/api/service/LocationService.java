/*
 * Declares an abstract external service that requests a location for an Activity, with or without
 * an LBSLocationListener to receive it.
 */
package com.mobile.mbank.common.api.service;

import android.app.Activity;

import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class LocationService extends ExternalService {

    public abstract void requestLocation(final Activity mContext);

    public abstract void requestLocation(final Activity mContext, LBSLocationListener listener);
}
