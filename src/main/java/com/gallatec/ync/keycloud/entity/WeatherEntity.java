package com.gallatec.ync.keycloud.entity;

import java.io.Serializable;

/**
 * 天气及云按钮、云页面的背景图（经 Intent 传给 KeyCloudActivity）
 */
public class WeatherEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String city;

    private String temperature;

    private String weather;

    private String dayPictureUrl;

    /**
     * 首页云按钮、云页面主按钮、云页面下方一条的图片，及下方一条的跳转地址
     */
    private String backgroundone;

    private String backgroundtwo;

    private String backgroundthree;

    private String backgroundthreepath;

    public String getCity() {
        return city;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        return weather;
    }

    public String getDayPictureUrl() {
        return dayPictureUrl;
    }

    public String getBackgroundone() {
        return backgroundone;
    }

    public String getBackgroundtwo() {
        return backgroundtwo;
    }

    public String getBackgroundthree() {
        return backgroundthree;
    }

    public String getBackgroundthreepath() {
        return backgroundthreepath;
    }
}
