/*
 * Holds the full detail of one supply offer as parsed from JSON, with each private field paired to
 * its JSON key through Gson's SerializedName so the parser fills the fields directly rather than
 * through the setters. Text, prices, quantities and times stay Strings, so any arithmetic or date
 * handling needs explicit parsing by the caller. The three flag fields are ints that read 0 when
 * their keys are missing. SupplyDetailResult carries one instance as its payload, and Serializable
 * lets the whole object be passed where Java serialization is used.
 */
package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupplyDetailEntity implements Serializable {
	/**
	 * Kept at 1 so serialized instances from an earlier field layout still load, with new fields
	 * left at their defaults instead of throwing.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("id")
	private String id;
	@SerializedName("goodsName")
	private String goodsName;
	@SerializedName("goodsType")
	private String goodsType;
	@SerializedName("goodsSpec")
	private String goodsSpec;
	@SerializedName("supplyTm")
	private String supplyTm;
	@SerializedName("supplyArea")
	private String supplyArea;
	@SerializedName("supplyAddress")
	private String supplyAddress;
	@SerializedName("quotedPrice")
	private String quotedPrice;
	@SerializedName("goods_unit")
	private String goods_unit;
	/**
	 * Bound to the key goods_unitid, which differs from the goods_unituid key that
	 * PurchaseDetailEntity reads, so keys must be copied per class and not between them.
	 */
	@SerializedName("goods_unitid")
	private String goods_unitid;
	@SerializedName("areas")
	private String areas;
	@SerializedName("createtime")
	private String createtime;
	@SerializedName("supplyName")
	private String supplyName;
	@SerializedName("supplyMobile")
	private String supplyMobile;
	@SerializedName("minAmount")
	private String minAmount;
	@SerializedName("goodsImg")
	private String goodsImg;
	/**
	 * sell_sn keeps the JSON key's underscore name, unlike the camelCase fields around it.
	 */
	@SerializedName("sell_sn")
	private String sell_sn;
	/**
	 * The JSON key iscollect is stored as favorite; as an int, it reads 0 whenever the response
	 * leaves the key out.
	 */
	@SerializedName("iscollect")
	private int favorite;
	@SerializedName("iskexin")
	private int iskexin;
	/**
	 * The JSON key is_source is stored in the field issouce, and the accessors keep that spelling,
	 * so callers use getIssouce.
	 */
	@SerializedName("is_source")
	private int issouce;
	public String getSell_sn() {
		return sell_sn;
	}

	public void setSell_sn(String sell_sn) {
		this.sell_sn = sell_sn;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getSupplyTm() {
		return supplyTm;
	}

	public void setSupplyTm(String supplyTm) {
		this.supplyTm = supplyTm;
	}

	public String getSupplyArea() {
		return supplyArea;
	}

	public void setSupplyArea(String supplyArea) {
		this.supplyArea = supplyArea;
	}

	public String getSupplyAddress() {
		return supplyAddress;
	}

	public void setSupplyAddress(String supplyAddress) {
		this.supplyAddress = supplyAddress;
	}

	public String getQuotedPrice() {
		return quotedPrice;
	}

	public void setQuotedPrice(String quotedPrice) {
		this.quotedPrice = quotedPrice;
	}

	public String getGoods_unit() {
		return goods_unit;
	}

	public void setGoods_unit(String goods_unit) {
		this.goods_unit = goods_unit;
	}

	public String getGoods_unitid() {
		return goods_unitid;
	}

	public void setGoods_unitid(String goods_unitid) {
		this.goods_unitid = goods_unitid;
	}

	public String getAreas() {
		return areas;
	}

	public void setAreas(String areas) {
		this.areas = areas;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getSupplyName() {
		return supplyName;
	}

	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
	}

	public String getSupplyMobile() {
		return supplyMobile;
	}

	public void setSupplyMobile(String supplyMobile) {
		this.supplyMobile = supplyMobile;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}

	public String getGoodsImg() {
		return goodsImg;
	}

	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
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
