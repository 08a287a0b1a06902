package com.gallatec.ync.keycloud.entity;

/**
 * 最近的测土站点
 */
public class MeasureEntity {

    private String stationName;

    private String address;

    private String userName;

    private String phone;

    public String getStationName() {
        return stationName;
    }

    public String getAddress() {
        return address;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }
}
