package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 关注品类 of the trade profile.
 */
public class TradeInfomationCategory {

	@SerializedName("category_name")
	private String category_name;

	public String getCategory_name() {
		return category_name;
	}

}
