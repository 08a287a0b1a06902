/*
 * Carries a buyer's reply to a sale listing: the sale id, buyer phone, name and address, planted
 * area, quantity, an engineer phone and a variety id. Gson @SerializedName binds each field to its
 * JSON key.
 */
package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @comment 出售记录Dto
 */
public class PurchaseDTO implements Serializable {

	/**
	 * Fixed at 1L, so adding fields keeps previously serialized instances readable.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName(value="sellid") 
	private int sellid; // 出售ID
	@SerializedName(value="purphone") 
	private String purphone; // 电话
	/**
	 * areas is an int while quantity is a float, so only the quantity can hold a fraction such as
	 * 1.5.
	 */
	@SerializedName(value="areas") 
	private int areas; //种植面积
	@SerializedName(value="address") 
	private String address; //地址
	@SerializedName(value="purname") 
	private String purname; // 采购名称
	@SerializedName(value="quantity") 
	private float quantity; // 出售数量
	@SerializedName(value="engineer_phone") 
	private String engineer_phone; //农技师电话
	/**
	 * A numeric variety id; it is 0 when never set.
	 */
	@SerializedName(value="quotation_id") 
	private int quotation_id; //品种ID
	
	/**
	 * 获取serialversionuid
	 *
	 * @return The serialversionuid
	 */
	public static long getSerialVersionUID() {
		// Static accessor for the constant; serialization itself does not call it.
		return serialVersionUID;
	}
	public int getSellid() {
		return sellid;
	}
	public void setSellid(int sellid) {
		this.sellid = sellid;
	}
	public String getPurphone() {
		return purphone;
	}
	public void setPurphone(String purphone) {
		this.purphone = purphone;
	}
	public int getAreas() {
		return areas;
	}
	public void setAreas(int areas) {
		this.areas = areas;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getPurname() {
		return purname;
	}
	public void setPurname(String purname) {
		this.purname = purname;
	}
	public float getQuantity() {
		return quantity;
	}
	public void setQuantity(float quantity) {
		this.quantity = quantity;
	}
	public String getEngineer_phone() {
		return engineer_phone;
	}
	public void setEngineer_phone(String engineer_phone) {
		this.engineer_phone = engineer_phone;
	}
	public int getQuotation_id() {
		return quotation_id;
	}
	public void setQuotation_id(int quotation_id) {
		this.quotation_id = quotation_id;
	}
	
}
