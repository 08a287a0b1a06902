/*
 * Holds the fields of a purchase posting: title, category, parent category, a cascaded category
 * string, quantity, unit, end time, content and a purid. Gson @SerializedName binds each field to
 * its JSON key.
 */
package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @comment 采购信息发布Dto
 */
public class SavePurchaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The Java field goodsName is sent under the key "title"; every other field's key matches its
	 * name.
	 */
	@SerializedName(value="title") 
	private String goodsName;// 出售标题名
	/**
	 * category and maxcategory are int ids while cate is a free string, and nothing here keeps the
	 * three consistent.
	 */
	@SerializedName(value="category") 
	private int category;// 品种
	@SerializedName(value="quantity") 
	private float quantity;// 出售数量
	/**
	 * Kept as a String; no date format is parsed or checked here.
	 */
	@SerializedName(value="endtime") 
	private String endtime;// 期望采购时间
	@SerializedName(value="content") 
	private String content;// 出售内容
	@SerializedName(value="goods_unit") 
	private String goods_unit;// 出售单位
	@SerializedName(value="cate") 
	private String cate;// 级联品种
	@SerializedName(value="maxcategory") 
	private int maxcategory;// 父级品种ID
	/**
	 * A String here, unlike the int purid in OfferDTO, so Gson writes it as a JSON string.
	 */
	@SerializedName(value="purid") 
	private String purid; // 采购
	
	/**
	 * 获取serialversionuid
	 *
	 * @return The serialversionuid
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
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
	
	public float getQuantity() {
		return quantity;
	}
	public void setQuantity(float quantity) {
		this.quantity = quantity;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getGoods_unit() {
		return goods_unit;
	}
	public void setGoods_unit(String goods_unit) {
		this.goods_unit = goods_unit;
	}
	public String getCate() {
		return cate;
	}
	public void setCate(String cate) {
		this.cate = cate;
	}
	public int getMaxcategory() {
		return maxcategory;
	}
	public void setMaxcategory(int maxcategory) {
		this.maxcategory = maxcategory;
	}
	public int getCategory() {
		return category;
	}
	public void setCategory(int category) {
		this.category = category;
	}
	
}
