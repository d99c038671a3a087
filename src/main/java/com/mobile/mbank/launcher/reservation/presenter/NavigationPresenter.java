/*
 * Asks the server for a route between two map points and hands the result to the navigation view.
 * getNavigationList builds an MP5727 request, encodes both points as scaled integer text and runs
 * it through performTaskForProgress. On a response that has a body while the view is still
 * attached, the body is stored in the AppCache native-to-H5 memory cache and then delivered to the
 * view.
 */
package com.mobile.mbank.launcher.reservation.presenter;

import com.veltebex.smartmapx.geometry.LatLng;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.reservation.model.NavigationBean;
import com.mobile.mbank.launcher.reservation.view.INavigationView;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.request.Mp5727DoPostReq;

/**
 * 类 名 称: </br>
 * 功 能 描 述: 导航presenter</br>
 */

public class NavigationPresenter extends BasePresenter<INavigationView> {

    /**
     * Used as the AppCache key under which the latest route body is stored.
     */
    public static final String MP5727 = "MP5727";

    public void getNavigationList(LatLng startPoint, LatLng endPoint) {
        Mp5727DoPostReq request = RpcRequestModel.getMp5727Request();
        request._requestBody.body.start = convertLat(startPoint);
        request._requestBody.body.end = convertLat(endPoint);
        // Always sends "0" as the option flag; callers cannot choose another.
        request._requestBody.body.optionFlag = "0";
        performTaskForProgress(request, NavigationBean.class, new OnTaskCallback<NavigationBean>() {
            @Override
            public void onResponse(NavigationBean result) {
                // A missing body or a detached view skips both the cache write and the callback,
                // so the cache keeps its previous route.
                if (result.body != null && getView() != null) {
                    AppCache.getInstance().setNative2H5MemoryCache(MP5727, result.body);
                    getView().onNavigationResult(result.body);
                }
            }

            @Override
            public boolean onFailure(int code, String message) {
                return false;
            }
        });
    }

    /**
     * Returns "longitude,latitude", with longitude first, each multiplied by 100000 and truncated
     * toward zero to an int. For example, longitude 113.264385 and latitude 23.129112 give
     * "11326438,2312911".
     */
    private String convertLat(LatLng point) {
        return String.format("%d,%d",
                Integer.valueOf(Double.valueOf(point.getLongitude() * 100000).intValue()),
                Integer.valueOf(Double.valueOf(point.getLatitude() * 100000).intValue()));
    }
}
