/*
 * Carries one seller's offer on a purchase posting: the posting id, phone, planted area, seller
 * name, note and price. Gson @SerializedName binds each field to its JSON key, and the class is
 * Serializable with a fixed serialVersionUID.
 */
package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @comment 出售记录Dto
 */
public class OfferDTO implements Serializable {

	/**
	 * Fixed at 1L, so the stream id stays the same when fields change; an added field reads back
	 * at its default from older data.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName(value="purid") 
	private int purid; // 采购信息发布ID
	@SerializedName(value="sphone") 
	private String sphone; // 联系电话
	/**
	 * An int, so a fractional area cannot be stored.
	 */
	@SerializedName(value="sareas") 
	private int sareas; //种植面积
	@SerializedName(value="sellname") 
	private String sellname; // 卖家姓名
	@SerializedName(value="spec") 
	private String spec; // 备注
	/**
	 * A float, which holds about seven significant digits, so some decimal prices are not
	 * represented exactly.
	 */
	@SerializedName(value="price") 
	private float price; // 价格

	
	/**
	 * 获取serialversionuid
	 *
	 * @return The serialversionuid
	 */
	public static long getSerialVersionUID() {
		// Static accessor for the constant; serialization itself does not call it.
		return serialVersionUID;
	}

	public int getPurid() {
		return purid;
	}

	public void setPurid(int purid) {
		this.purid = purid;
	}

	public String getSphone() {
		return sphone;
	}

	public void setSphone(String sphone) {
		this.sphone = sphone;
	}

	public int getSareas() {
		return sareas;
	}

	public void setSareas(int sareas) {
		this.sareas = sareas;
	}

	public String getSellname() {
		return sellname;
	}

	public void setSellname(String sellname) {
		this.sellname = sellname;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}
	
	
	
}
