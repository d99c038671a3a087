// Stand-in for the mPaaS LBS component's LBSLocation: a position with its reverse-geocoded address.
package com.alipay.mobile.common.lbs;

import android.location.Address;
import android.location.Location;

public class LBSLocation {

    private final double latitude;
    private final double longitude;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;

    /**
     * address may be null when the position could not be geocoded; the address fields then stay
     * null.
     */
    LBSLocation(Location location, Address address) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        if (address != null) {
            country = address.getCountryName();
            province = address.getAdminArea();
            city = address.getLocality();
            district = address.getSubLocality();
            street = address.getThoroughfare();
            this.address = address.getAddressLine(0);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Android's geocoder gives no administrative-division code.
     */
    public String getAdCode() {
        return null;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
