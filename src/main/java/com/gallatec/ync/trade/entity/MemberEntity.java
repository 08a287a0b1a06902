package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 交易资料 (getInfo/updateInfo); kept in preferences, hence Serializable. The keys match
 * UpdateInfoDTO.
 */
public class MemberEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("name")
	private String name; // 真实姓名
	@SerializedName("address")
	private String address; // 所在地区
	@SerializedName("areas")
	private String area; // 所在地区编码
	@SerializedName("usertype")
	private String usertype; // "1" 种植户, "2" 采购商
	@SerializedName("goods")
	private String mGoods; // 主营产品或要买的
	@SerializedName("farm_areas")
	private String farmArea; // 农场面积

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getArea() {
		return area;
	}

	public String getUsertype() {
		return usertype;
	}

	public String getmGoods() {
		return mGoods;
	}

	public String getFarmArea() {
		return farmArea;
	}

}
