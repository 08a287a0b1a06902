package com.gallatec.ync.keycloud.dto;

/**
 * 天气：定位得到的城市编码，0 为未定位
 */
public class WeatherDTO {

    private int cityid;

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }
}
