/*
 * Holds one row of a purchase listing parsed from JSON by Gson, with each field bound to its key
 * through SerializedName. The text fields stay Strings and the collected flag is an int.
 * PurchaseListResult carries a list of these rows.
 */
package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseListEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("goodsName")
	private String goodsName;
	@SerializedName("pid")
	private String pid;
	@SerializedName("buyerName")
	private String buyerName;
	@SerializedName("purcArea")
	private String purcArea;
	@SerializedName("quotedNum")
	private String quotedNum;
	@SerializedName("areas")
	private String areas;
	/**
	 * The JSON key iscollect is stored as favorite. Because it is an int, it reads 0 when the key
	 * is absent or the object is built without parsing.
	 */
	@SerializedName("iscollect")
	private int favorite;
	
	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getPurcArea() {
		return purcArea;
	}

	public void setPurcArea(String purcArea) {
		this.purcArea = purcArea;
	}

	public String getQuotedNum() {
		return quotedNum;
	}

	public void setQuotedNum(String quotedNum) {
		this.quotedNum = quotedNum;
	}
	
	public String getAreas() {
		return areas;
	}

	public void setAreas(String areas) {
		this.areas = areas;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	public int getFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

}
