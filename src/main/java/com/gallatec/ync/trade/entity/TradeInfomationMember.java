package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 交易达人资料 (getInfomation/commit).
 */
public class TradeInfomationMember {

	@SerializedName("name")
	private String name; // 真实姓名
	@SerializedName("sex")
	private String sex; // "0" 男, "1" 女
	@SerializedName("mgoods")
	private String mGoods; // 主营业务
	@SerializedName("address")
	private String address; // 地区名, 逗号分隔
	@SerializedName("areas")
	private String areas; // 地区编码
	@SerializedName("purchasecate")
	private List<TradeInfomationCategory> purchasecate; // 采购关注
	@SerializedName("sellcate")
	private List<TradeInfomationCategory> sellcate; // 供应关注

	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public String getmGoods() {
		return mGoods;
	}

	public String getAddress() {
		return address;
	}

	public String getAreas() {
		return areas;
	}

	public List<TradeInfomationCategory> getPurchasecate() {
		return purchasecate;
	}

	public List<TradeInfomationCategory> getSellcate() {
		return sellcate;
	}

}
