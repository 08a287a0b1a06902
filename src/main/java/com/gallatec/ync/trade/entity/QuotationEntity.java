package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 行情分组: a category with its market price rows.
 */
public class QuotationEntity {

	@SerializedName("id")
	private String id;
	@SerializedName("category_name")
	private String category_name;
	@SerializedName("market_list")
	private List<MarketEntity> marketList;

	public String getId() {
		return id;
	}

	public String getCategory_name() {
		return category_name;
	}

	public List<MarketEntity> getMarketList() {
		return marketList;
	}

}
