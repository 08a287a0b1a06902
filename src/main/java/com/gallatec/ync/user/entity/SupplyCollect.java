package com.gallatec.ync.user.entity;

/**
 * 已收藏的供应
 */
public class SupplyCollect {

	/**收藏id*/
	private String id;
	/**供应Id*/
	private String shopId;
	/**供应名称*/
	private String shopName;
	/**发布人*/
	private String shopSeller;
	/**图片*/
	private String shopImg;
	/**起购量*/
	private String minAmount;
	/**供应量*/
	private String supplyAmount;

	public String getId() {
		return id;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopSeller() {
		return shopSeller;
	}

	public String getShopImg() {
		return shopImg;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public String getSupplyAmount() {
		return supplyAmount;
	}
}
