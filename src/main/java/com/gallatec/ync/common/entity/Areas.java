package com.gallatec.ync.common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 地址：省、市、区、镇、村的名称和详细地址
 */
public class Areas implements Serializable {

	private static final long serialVersionUID = 1L;

	private String province;

	private String city;

	private String district;

	private String town;

	private String village;

	@SerializedName("address_detail")
	private String addressDetail;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}
}
