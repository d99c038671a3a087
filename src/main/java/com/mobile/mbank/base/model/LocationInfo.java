/*
 * Holds address parts and coordinates as Strings; coordinates need parsing before arithmetic.
 */
package com.mobile.mbank.base.model;

public class LocationInfo {
    public String provinceName;
    public String cityName;
    public String districtName;
    public String roadName;
    public String longitude;
    public String latitude;
}
