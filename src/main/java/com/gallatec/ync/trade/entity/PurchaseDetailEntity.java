/*
 * Holds the detail of one purchase request as read from JSON, with every field a String tied to
 * its JSON key through Gson's SerializedName, so Gson fills the private fields directly and the
 * setters are not needed for parsing. Quantity, offer and end time stay text, so callers must
 * parse them before doing arithmetic or date work. It is Serializable so an instance can be passed
 * whole where Java serialization is used, and PurchaseDetailResult carries one as its payload.
 */
package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseDetailEntity implements Serializable {
	/**
	 * Kept fixed at 1 so serialized instances from an earlier field layout still load, with added
	 * fields coming back null instead of failing.
	 */
	private static final long serialVersionUID = 1L;
	
	@SerializedName("purid")
	private String purid;
	@SerializedName("goodsName")
	private String goodsName;
	/**
	 * The JSON key content is stored in goodsSpec, so renaming the field is harmless, but changing
	 * the annotation stops the existing key from being read.
	 */
	@SerializedName("content")
	private String goodsSpec;
	@SerializedName("quantity")
	private String quantity;
	@SerializedName("offer")
	private String offer;
	@SerializedName("endtime")
	private String endtime;
	@SerializedName("mobile")
	private String mobile;
	@SerializedName("areasname")
	private String areasname;
	/**
	 * Filled from the JSON key name, not purchaseName.
	 */
	@SerializedName("name")
	private String purchaseName;
	@SerializedName("goods_unit")
	private String goods_unit;
	@SerializedName("goods_unituid")
	private String goods_unituid;
	@SerializedName("purspec")
	private String purspec;
	public String getPurid() {
		return purid;
	}
	public void setPurid(String purid) {
		this.purid = purid;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getGoodsSpec() {
		return goodsSpec;
	}
	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public String getOffer() {
		return offer;
	}
	public void setOffer(String offer) {
		this.offer = offer;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getPurchaseName() {
		return purchaseName;
	}
	public void setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
	}
	public String getAreasname() {
		return areasname;
	}
	public void setAreasname(String areasname) {
		this.areasname = areasname;
	}
	public String getGoods_unit() {
		return goods_unit;
	}
	public void setGoods_unit(String goods_unit) {
		this.goods_unit = goods_unit;
	}
	public String getGoods_unituid() {
		return goods_unituid;
	}
	public void setGoods_unituid(String goods_unituid) {
		this.goods_unituid = goods_unituid;
	}
	public String getPurspec() {
		return purspec;
	}
	public void setPurspec(String purspec) {
		this.purspec = purspec;
	}
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}
