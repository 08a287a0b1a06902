/*
 * Stand-in for the Baidu location SDK's result, made by LocationClient from Android's location
 * services: coordinates as the device gives them; from the Geocoder's Address: province =
 * getAdminArea(), city = getLocality(), district = getSubLocality(), city code = getPostalCode()
 * when it is all digits, else "". Without an address these are null.
 */
package com.baidu.location;

import android.location.Address;

public class BDLocation {

    private final int mLocType;
    private final double mLatitude;
    private final double mLongitude;
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mCityCode;

    BDLocation(int locType, double latitude, double longitude, Address address) {
        mLocType = locType;
        mLatitude = latitude;
        mLongitude = longitude;
        if (address != null) {
            mProvince = address.getAdminArea();
            mCity = address.getLocality();
            mDistrict = address.getSubLocality();
            String code = address.getPostalCode();
            mCityCode = code != null && code.matches("\\d+") ? code : "";
        }
    }

    public int getLocType() {
        return mLocType;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }
}
