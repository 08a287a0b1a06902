package com.gallatec.ync.common.dto;

/**
 * 按定位城市名查工作站
 */
public class CityNameDTO {

	private String cityName;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
