/*
 * Stand-in for the Baidu location SDK's options: only whether the address (province, city,
 * district, city code) is wanted, which makes LocationClient ask Android's Geocoder.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean mNeedAddress;

    public void setIsNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
    }
}
