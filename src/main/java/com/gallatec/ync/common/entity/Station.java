package com.gallatec.ync.common.entity;

/**
 * 工作站：所在省、市及区域ID（0 为总站）
 */
public class Station {

	private int provinceId;

	private String province;

	private int regionId;

	private String city;

	public int getProvinceId() {
		return provinceId;
	}

	public String getProvince() {
		return province;
	}

	public int getRegionId() {
		return regionId;
	}

	public String getCity() {
		return city;
	}
}
