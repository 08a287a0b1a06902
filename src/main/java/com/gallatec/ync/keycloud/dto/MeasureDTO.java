package com.gallatec.ync.keycloud.dto;

/**
 * 当前位置，查最近的测土站点
 */
public class MeasureDTO {

    private double lat;

    private double lng;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
