/*
 * Holds one row of a supply listing parsed from JSON by Gson, with each field tied to its JSON key
 * through SerializedName. Amounts, price, area and time stay Strings, while the collected, iskexin
 * and source flags are ints that read 0 when absent. SupplyListResult carries a list of these
 * rows. Unlike SupplyDetailEntity, the unit keys here map to camelCase fields.
 */
package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupplyListEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("id")
	private String id;
	@SerializedName("goodsName")
	private String goodsName;
	@SerializedName("supplyAmount")
	private String supplyAmount;
	@SerializedName("minAmount")
	private String minAmount;
	@SerializedName("supplyArea")
	private String supplyArea;
	/**
	 * The JSON keys goods_unit and goods_unitid are stored in goodsUnit and goodsUnitid, so the
	 * accessors here differ from the underscored ones in SupplyDetailEntity.
	 */
	@SerializedName("goods_unit")
	private String goodsUnit;
	@SerializedName("goods_unitid")
	private String goodsUnitid;
	@SerializedName("areas")
	private String areas;
	@SerializedName("quotedTm")
	private String quotedTm;
	/**
	 * unitPrice is text, so sorting or totaling by price needs parsing first; comparing the
	 * strings directly would put 10 before 9.
	 */
	@SerializedName("unitPrice")
	private String unitPrice;
	/**
	 * Read from the key iscollect; as an int it is 0 when the key is missing.
	 */
	@SerializedName("iscollect")
	private int favorite;
	@SerializedName("iskexin")
	private int iskexin;
	/**
	 * The key is_source is kept in a field spelled issouce, and the accessors keep that spelling.
	 */
	@SerializedName("is_source")
	private int issouce;
	
	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSupplyAmount() {
		return supplyAmount;
	}

	public void setSupplyAmount(String supplyAmount) {
		this.supplyAmount = supplyAmount;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}

	public String getSupplyArea() {
		return supplyArea;
	}

	public void setSupplyArea(String supplyArea) {
		this.supplyArea = supplyArea;
	}

	public String getGoodsUnit() {
		return goodsUnit;
	}

	public void setGoodsUnit(String goodsUnit) {
		this.goodsUnit = goodsUnit;
	}

	public String getGoodsUnitid() {
		return goodsUnitid;
	}

	public void setGoodsUnitid(String goodsUnitid) {
		this.goodsUnitid = goodsUnitid;
	}

	public String getAreas() {
		return areas;
	}

	public void setAreas(String areas) {
		this.areas = areas;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getQuotedTm() {
		return quotedTm;
	}

	public void setQuotedTm(String quotedTm) {
		this.quotedTm = quotedTm;
	}

	public int getFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public int getIskexin() {
		return iskexin;
	}

	public void setIskexin(int iskexin) {
		this.iskexin = iskexin;
	}

	public int getIssouce() {
		return issouce;
	}

	public void setIssouce(int issouce) {
		this.issouce = issouce;
	}

}
