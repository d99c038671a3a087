/*
 * Receives asynchronous location updates and turns each into a LocationBean passed to
 * onLocationResult, which subclasses override. On an update it first caches a LocationInfo as JSON
 * in AppCache, keyed by LocationInfo's class name. The LocationInfo holds the coordinates as
 * strings plus province, city, district and road. It then fills and reports the bean. A failure
 * skips the cache and reports only an error code.
 */
package com.mobile.mbank.common.api.lbs;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.LocationInfo;

import java.sql.SQLException;

/**
 * 异步获取位置信息
 */
public class LocationListener implements LBSLocationListener {

    private static final String TAG = LocationListener.class.getSimpleName();

    /**
     * onLocationUpdate 当地理位置更新回调接口.
     *
     * @param lbsLocation LBSLocation
     */
    @Override
    public void onLocationUpdate(LBSLocation lbsLocation) {
        try {
            // If getLocationString throws, the trace is printed and no LocationBean reaches
            // onLocationResult for this update.
            getLocationString(lbsLocation);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves the earlier cached location in place and reaches onLocationResult
     * with errCode LOCATION_GEO_ERROR.
     */
    @Override
    public void onLocationFailed(int i) {
        LocationBean result = new LocationBean();
        result.errCode = LocationBean.LOCATION_GEO_ERROR;
        onLocationResult(result);
    }

    /**
     * Gets every result, a fix (errCode 0) or a failure; subclasses override it.
     */
    public void onLocationResult(LocationBean resultLocation) {
    }

    private void getLocationString(LBSLocation location) throws SQLException {
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        String adCode = location.getAdCode();
        String country = location.getCountry();
        String province = location.getProvince();
        String city = location.getCity();
        String dist = location.getDistrict();
        String roadName = location.getStreet();
        String addr = location.getAddress();

        LocationInfo info = new LocationInfo();
        // Coordinates are stored as decimal strings, for example 113.32 becomes "113.32".
        info.longitude = Double.toString(longitude);
        info.latitude = Double.toString(latitude);
        info.cityName = city;
        info.provinceName = province;
        info.districtName = dist;
        info.roadName = roadName;
        //缓存定位信息
        AppCache.getInstance().putStorageData(LocationInfo.class.getName(),
                JSON.toJSONString(info));

        // The bean is built only after the cache write, so code reading AppCache inside
        // onLocationResult already sees this fix.
        LocationBean result = new LocationBean();
        result.longitude = longitude;
        result.latitude = latitude;
        result.country = country;
        // Province goes to administrative_area_level_1, city to locality and district to
        // political.
        result.administrative_area_level_1 = province;
        result.locality = city;
        result.political = dist;
        result.route = roadName;
        // The street name fills both route and neighborhood. postal_code and street_number stay
        // null and errCode keeps 0, which marks success.
        result.neighborhood = roadName;
        result.address = addr;
        onLocationResult(result);
    }
}
