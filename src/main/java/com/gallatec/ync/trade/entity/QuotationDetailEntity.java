package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 行情走势: a category's price on one date.
 */
public class QuotationDetailEntity {

	@SerializedName("date")
	private String date;
	@SerializedName("price")
	private float price;

	public String getDate() {
		return date;
	}

	public float getPrice() {
		return price;
	}

}
