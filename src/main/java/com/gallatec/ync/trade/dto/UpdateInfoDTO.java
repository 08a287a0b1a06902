package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

/**
 * @comment 修改交易资料Dto
 */
public class UpdateInfoDTO {

	@SerializedName(value="farm_areas")
	private float farm_areas; // 农场面积
	@SerializedName(value="areas")
	private int areas; // 所在地区编码
	@SerializedName(value="usertype")
	private int usertype; // 1 种植户, 2 采购商
	@SerializedName(value="goods")
	private String goods; // 主营产品或要买的
	@SerializedName(value="name")
	private String name; // 真实姓名

	public void setFarm_areas(float farm_areas) {
		this.farm_areas = farm_areas;
	}

	public void setAreas(int areas) {
		this.areas = areas;
	}

	public void setUsertype(int usertype) {
		this.usertype = usertype;
	}

	public void setGoods(String goods) {
		this.goods = goods;
	}

	public void setName(String name) {
		this.name = name;
	}

}
